/*
 * Maps each home page section to a view type, creates the matching holder and binds the section's
 * settings into it. getItemViewType picks a private type code from the section's type,
 * onCreateViewHolder builds the view for that code, and onBindViewHolder branches on the holder's
 * or view's class to fill it. onBindViewHolder also sends taps to the adapter's public callbacks.
 * Lambdas set during binding capture that section, so a rebind replaces them with the new
 * section's.
 */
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
import app.databinding.ProductsSectionBinding
import app.databinding.SectionBinding
import com.elmerio.models.BlogArticle
import home.sections.BannerListViewHolder
import home.sections.ListSectionViewHolder
import app.databinding.PagerRecyclerBinding
import home.sections.CategoryClickAction
import home.sections.StaggeredSectionViewHolder
import home.sections.CountdownTimer
import home.sections.CountdownViewHolder
import app.databinding.CountdownBinding
import home.sections.ProductsSectionViewHolder
import home.sections.PositionSelectAction
import home.sections.SectionClickAction
import home.sections.SectionTitleClickAction
import home.sections.SectionViewHolder
import youtube.YoutubePreviewView
import utils.LayoutUtils
import com.badrsystems.lahmetak.R

/**
 * Sections of the store home page (HomePageFragment): a photo slider is a row of its images, the
 * store features and the testimonials a list of them in the section's design, a products section a
 * row of product cells with its view-all, square images a list of images each leading to its link
 * (the tapped position through PositionSelectAction), a countdown the time left, a categories
 * section a grid of category tiles, a brands section their logos a page each, a blog section its
 * articles, a YouTube section the video's preview, any other section its banner image. The item,
 * product, brand, collection, category, tab, retry, paging and view-all callbacks are set by the
 * fragment; no section kind of [HomePageModel] carries collections yet, so nothing here fires that.
 */
class HomePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the owner; the order here is the order on screen. Positions index straight into
     * this list, so the owner must call a notify method after changing it.
     */
    val items = ArrayList<HomePageModel>()

    /**
     * The callbacks are nullable and mostly read when a tap happens, so they may be set after
     * binding. A null callback makes its tap do nothing.
     */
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
    var onArticleClick: ((BlogArticle) -> Unit)? = null
    /** A blog section's title: the store's blog. */
    var onBlogClick: ((String?) -> Unit)? = null
    /** A YouTube section's preview tapped once playing: its video id. */
    var onVideoClick: ((String) -> Unit)? = null

    /** Holds a section's view. */
    class SectionHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * The position serves as the id, so ids move when a section is inserted or removed above.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Example: a Countdown section gets code 8 and later a CountdownViewHolder. Every type not
     * listed here falls to BANNER.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        HomePageModel.ComponentType.PhotosSlider -> SLIDER
        HomePageModel.ComponentType.StoreFeatures -> FEATURES
        HomePageModel.ComponentType.Testimonials -> TESTIMONIALS
        HomePageModel.ComponentType.Products -> PRODUCTS
        HomePageModel.ComponentType.SquareImages -> SQUARE_IMAGES
        HomePageModel.ComponentType.Blog -> BLOG
        HomePageModel.ComponentType.Youtube -> YOUTUBE
        HomePageModel.ComponentType.Countdown -> COUNTDOWN
        HomePageModel.ComponentType.Categories -> CATEGORIES
        HomePageModel.ComponentType.Brands -> BRANDS
        else -> BANNER
    }

    /**
     * Each code builds exactly one holder or view class, and binding recognises the section by
     * that class. A new section kind therefore needs a branch here and a matching branch in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PRODUCTS) {
            ProductsSectionViewHolder(ProductsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == SQUARE_IMAGES) {
            BannerListViewHolder(RecyclerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == COUNTDOWN) {
            CountdownViewHolder(CountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == CATEGORIES) {
            StaggeredSectionViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == BRANDS) {
            ListSectionViewHolder(PagerRecyclerBinding(LayoutInflater.from(parent.context).inflate(R.layout.section_pager, parent, false)))
        } else if (viewType == BLOG) {
            SectionViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == YOUTUBE) {
            // YouTube and slider sections have no binding object. A plain SectionHolder wraps
            // their view, and binding checks the view's class instead of the holder's.
            SectionHolder(YoutubePreviewView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            })
        } else if (viewType == TESTIMONIALS) {
            TestimonialsViewHolder(TestimonialsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == FEATURES) {
            FeaturesViewHolder(RecyclerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == SLIDER) {
            SectionHolder(HorizontalScrollView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // This single LinearLayout is the row that binding fills with photos; the last
                // bind branch reads it as child 0.
                addView(LinearLayout(parent.context))
            })
        } else SectionHolder(BannerImageView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // A SectionHolder matches none of the holder checks. It reaches a view check:
        // YoutubePreviewView, then BannerImageView, and otherwise the slider branch at the end.
        if (holder is ProductsSectionViewHolder) {
            holder.binding.titleView.text = item.settings.title
            // The holder's category callback ignores its three arguments and reports the whole
            // section as a view-all tap.
            holder.onCategoryClick = { _, _, _ -> onViewAllClick?.invoke(item) }
            holder.binding.viewAllView.setOnClickListener(SectionClickAction(false, holder, item.settings))
            // Adds the section title to each product tap, so the receiver knows which section the
            // tap came from.
            holder.adapter.onItemClick = { product, part, index -> onProductClick?.invoke(product, part, index, item.settings.title) }
            // Cleared first because a recycled holder still holds the previous section's products.
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.productsList ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (holder is BannerListViewHolder) {
            holder.binding.titleView.text = item.settings.title
            // A missing design field keeps the adapter's current value. On a recycled holder, that
            // is the previous section's value.
            holder.adapter.design = item.settings.design?.squareImagesDesign ?: holder.adapter.design
            holder.adapter.imageDimension = item.settings.design?.imageDimension ?: holder.adapter.imageDimension
            holder.adapter.countDesign = item.settings.design?.countSquareImages ?: holder.adapter.countDesign
            // Maps the index back into imagesUrl. A null index becomes -1, so it finds no photo,
            // and an index out of range finds none either; nothing fires then.
            holder.onPositionSelect = { index ->
                val photo = item.settings.imagesUrl?.getOrNull(index ?: -1)
                if (photo != null) onSliderClick?.invoke(item, photo, index ?: 0, photo.link?.value, photo.link?.label)
            }
            // indexOf gives the first equal photo, so of two equal photos the second reports the
            // first one's position.
            holder.adapter.onItemClick = { photo -> PositionSelectAction(holder).invoke(holder.adapter.items.indexOf(photo)) }
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.imagesUrl ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (holder is CountdownViewHolder) {
            // Cancels the previous timer first. Without this, a recycled holder would run two
            // timers, and the older one would keep updating it.
            holder.timer?.cancel()
            // Converts seconds to milliseconds: 90 seconds left start a 90000 ms timer, and a null
            // count starts one of zero length.
            holder.timer = CountdownTimer((item.settings.remainingSeconds ?: 0) * 1000, 0, holder).also { it.start() }
        } else if (holder is StaggeredSectionViewHolder) {
            holder.binding.tvSectionTitle.text = item.settings.title
            holder.onCategoryClick = { _, _, _ -> onViewAllClick?.invoke(item) }
            holder.binding.viewAllView.setOnClickListener(CategoryClickAction(holder, item.settings))
            holder.adapter.onItemClick = { category, index -> onCategoryClick?.invoke(category, index) }
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.categories ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (holder is ListSectionViewHolder) {
            // Brands are matched by id as text, so adapter taps and other calls of onSelect share
            // one lookup. An id not in this section reports nothing.
            holder.onSelect = { id -> item.settings.brands?.find { it.id?.toString() == id }?.let { onBrandClick?.invoke(it) } }
            holder.adapter.onItemClick = { brand -> holder.onSelect?.invoke(brand.id?.toString()) }
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.brands ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (holder is SectionViewHolder) {
            holder.binding.tvSectionTitle.text = item.settings.title
            // Copies the callback as it is at bind time, so setting onBlogClick later does not
            // reach holders that are already bound.
            holder.onTitleClick = onBlogClick
            holder.binding.viewAllView.setOnClickListener(SectionTitleClickAction(holder, item.settings))
            // Each tapped item is cast to BlogArticle, the element type of the articles list.
            holder.adapter.setOnItemClick { onArticleClick?.invoke(it as BlogArticle) }
            holder.adapter.items.clear()
            holder.adapter.items.addAll(item.settings.articles ?: arrayListOf())
            holder.adapter.notifyDataSetChanged()
        } else if (view is YoutubePreviewView) {
            // Replaced on every bind, so a recycled preview reports this section's video.
            view.argVideoStartPlaying = { onVideoClick?.invoke(it) }
            // Without a video id the view keeps the id it was last given.
            item.settings.videoId?.let(view::setVideoId)
        } else if (holder is TestimonialsViewHolder) {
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
            // Only the slider's HorizontalScrollView reaches this branch, and its first child is
            // the row built in onCreateViewHolder.
            val row = (view as HorizontalScrollView).getChildAt(0) as LinearLayout
            // Removes the photos of the previous bind before the new row is built.
            row.removeAllViews()
            // Empty photos are filtered out first, so the index counts only the kept ones. With
            // photos A, empty, B, a tap on B reports index 1.
            item.settings.imagesUrl?.filterNot(EmptyPhotoFilter)?.forEachIndexed { index, photo ->
                val photoView = BannerImageView(view.context)
                row.addView(photoView)
                LayoutUtils.loadImage(photoView.imageView, photo.image)
                photoView.setOnClickListener {
                    // Unlike square images, a slider tap reports the section's category id and
                    // title rather than the photo's link.
                    onSliderClick?.invoke(item, photo, index, item.settings.categoryId, item.settings.title)
                }
            }
        }
    }

    /**
     * These codes are only compared with each other, so each one must be distinct.
     */
    private companion object {
        const val BANNER = 0
        const val SLIDER = 1
        const val FEATURES = 2
        const val TESTIMONIALS = 3
        const val PRODUCTS = 4
        const val SQUARE_IMAGES = 5
        const val BLOG = 6
        const val YOUTUBE = 7
        const val COUNTDOWN = 8
        const val CATEGORIES = 9
        const val BRANDS = 10
    }
}
