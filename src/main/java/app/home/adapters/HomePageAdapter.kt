package app.home.adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.homePage.TrackEventsEnum
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import home.sections.BannerImageView
import home.sections.EmptyPhotoFilter
import home.sections.FeaturesViewHolder
import home.sections.TestimonialsViewHolder
import app.databinding.TestimonialsBinding
import android.view.LayoutInflater
import app.databinding.RecyclerSectionBinding
import utils.LayoutUtils

/**
 * Sections of the store home page (HomePageFragment): a photo slider is a row of its images, the
 * store features and the testimonials a list of them in the section's design, any other section its
 * banner image. The item, product, brand, collection, category, tab, retry,
 * paging and view-all callbacks are set by the fragment; no section kind of [HomePageModel]
 * carries those items yet, so nothing here fires them.
 */
class HomePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<HomePageModel>()

    var onTabClick: ((StoreCategory) -> Unit)? = null
    var onItemClick: ((HomePageModel, Int) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onBannerClick: ((HomePageModel) -> Unit)? = null
    /** Slider, tapped photo, its position, the slider's category id and title. */
    var onSliderClick: ((HomePageModel, HomePageModel.PhotoItem, Int, String?, String?) -> Unit)? = null
    /** Product, tapped part, its position and the section title. */
    var onProductClick: ((Product, TrackEventsEnum.ProductBinding, Int, String?) -> Unit)? = null
    var onBrandClick: ((Brand) -> Unit)? = null
    var onCollectionClick: ((HomePageModel, Int) -> Unit)? = null
    var onCategoryClick: ((StoreCategory, Int) -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null
    var onViewAllClick: ((HomePageModel) -> Unit)? = null

    /** Holds a section's view. */
    class SectionHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        HomePageModel.ComponentType.PhotosSlider -> SLIDER
        HomePageModel.ComponentType.StoreFeatures -> FEATURES
        HomePageModel.ComponentType.Testimonials -> TESTIMONIALS
        else -> BANNER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TESTIMONIALS) {
            TestimonialsViewHolder(TestimonialsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == FEATURES) {
            FeaturesViewHolder(RecyclerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == SLIDER) {
            SectionHolder(HorizontalScrollView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                addView(LinearLayout(parent.context))
            })
        } else SectionHolder(BannerImageView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (holder is TestimonialsViewHolder) {
            holder.adapter.design = item.settings.design?.testimonialDesign ?: holder.adapter.design
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.testimonials ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (holder is FeaturesViewHolder) {
            holder.adapter.design = item.settings.design?.storeFeaturesDesign ?: holder.adapter.design
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.storeFeatures ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (view is BannerImageView) {
            // setData hides a banner without an image, so a recycled view is shown again first.
            view.visibility = View.VISIBLE
            view.setData(item.settings)
            view.setOnClickListener { onBannerClick?.invoke(item) }
        } else {
            val row = (view as HorizontalScrollView).getChildAt(0) as LinearLayout
            row.removeAllViews()
            item.settings.imagesUrl?.filterNot(EmptyPhotoFilter)?.forEachIndexed { index, photo ->
                val photoView = BannerImageView(view.context)
                row.addView(photoView)
                LayoutUtils.loadImage(photoView.imageView, photo.image)
                photoView.setOnClickListener {
                    onSliderClick?.invoke(item, photo, index, item.settings.categoryId, item.settings.title)
                }
            }
        }
    }

    private companion object {
        const val BANNER = 0
        const val SLIDER = 1
        const val FEATURES = 2
        const val TESTIMONIALS = 3
    }
}
