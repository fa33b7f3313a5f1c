/*
 * Shows a list of custom categories, drawing each with a different holder chosen by its Type.
 * getItemViewType turns the type into an ordinal, onCreateViewHolder maps that number back to a
 * holder class, and onBindViewHolder maps it again and casts the holder before filling it. Two
 * adapter fields are shared with the holders. onItemClick is handed over on every bind. design
 * goes to the banner and grid holders when they are created, and the text-and-picture branch reads
 * it at bind time. Row identity and change checks come from CategoryDiffCallback through
 * ListAdapter.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBannerBinding
import app.databinding.SectionCustomCategoriesFamousBrandsBinding
import app.databinding.ImageListBinding2
import app.databinding.SectionCardBindingBase
import app.callbacks.ItemViewHolder as ImageViewHolder
import app.store.sections.BannerViewHolder
import app.store.sections.GridViewHolder
import app.store.sections.ItemViewHolder
import app.store.sections.SliderViewHolder
import utils.LayoutUtils
import com.badrsystems.lahmetak.R
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.CustomCategory

class CustomCategoriesAdapter : ListAdapter<CustomCategory, RecyclerView.ViewHolder>(CategoryDiffCallback) {
    /**
     * Click callback that receives the tapped category, or is passed to nested adapters. It is
     * copied into holders at bind time, so holders bound before it is set keep the old value until
     * they are bound again.
     */
    var onItemClick: ((Any) -> Unit)? = null
    /**
     * Layout settings. A holder created earlier keeps the object it was given, so replacing this
     * field does not reach that holder.
     */
    var design = CustomCategoriesModel.CategoriesDesign()
    /**
     * A null type maps to one past the last ordinal, which onCreateViewHolder reads as no type
     * and gives the fallback holder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type?.ordinal ?: CustomCategoriesModel.Type.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal of Type or one past the last, which the lookup maps to null.
        val type = CustomCategoriesModel.Type.values().getOrNull(viewType)
        return when (type) {
            // Banner and grid holders get design as it is at creation time.
            CustomCategoriesModel.Type.FixedBanner -> BannerViewHolder(
                BaseBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                design
            )
            CustomCategoriesModel.Type.FamousBrands -> SliderViewHolder(
                SectionCustomCategoriesFamousBrandsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            CustomCategoriesModel.Type.TextAndPicture -> ItemViewHolder(
                SectionCardBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            CustomCategoriesModel.Type.Grid -> GridViewHolder(
                ImageListBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                design
            )
            else -> ImageViewHolder(7, View(parent.context))
        }
    }

    /**
     * Each branch casts with as?, so a holder whose class does not match its row is left unbound
     * rather than crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)
        // This resolves the type the same way as onCreateViewHolder. For example, a null type
        // gives values().size, getOrNull returns null, and the row falls to the empty else branch.
        when (CustomCategoriesModel.Type.values().getOrNull(getItemViewType(position))) {
            CustomCategoriesModel.Type.FixedBanner ->
                (holder as? BannerViewHolder)?.apply {
                    listener = onItemClick
                    binding.imageView.apply {
                        LayoutUtils.loadImage(
                            imageView = this,
                            imageUrl = category.settings?.image,
                        )
                        // A tap on the banner image passes the whole category, not only its image.
                        setOnClickListener { listener?.invoke(category) }
                    }
                }

            CustomCategoriesModel.Type.FamousBrands ->
                (holder as? SliderViewHolder)?.apply {
                    listener = onItemClick
                    // The title is looked up by the "famous_brands" key rather than taken from the
                    // category.
                    binding.titleView.text = languageWords.mobileApp.strings["famous_brands"]
                    adapter.apply {
                        onItemClick = listener
                        // Missing brands become an empty list, so a recycled holder does not keep
                        // brands from an earlier category.
                        submitList(category.settings?.brands ?: arrayListOf())
                    }
                }

            CustomCategoriesModel.Type.TextAndPicture ->
                (holder as? ItemViewHolder)?.apply {
                    listener = onItemClick
                    // The design is taken from the adapter, not from the holder's own copy, so the
                    // current frame setting applies.
                    val categoriesModel = this@CustomCategoriesAdapter.design
                    // A null or empty image hides the whole card, and the title still shows.
                    val noImage = category.settings?.image.isNullOrEmpty()
                    binding.apply {
                        if (!noImage) {
                            LayoutUtils.loadImage(
                                imageView = ivPicture,
                                imageUrl = category.settings?.image,
                            )
                            cardView.apply {
                                visibility = View.VISIBLE
                                // Circular uses a 250dp corner radius, RoundedSquare 8dp and
                                // Square 0. Any other value leaves the radius a recycled card
                                // already had.
                                when (categoriesModel.selectedTextImageFrameEdges) {
                                    CustomCategoriesModel.FrameType.Circular -> {
                                        cardView.radius = LayoutUtils.dpToPxFloat(250F)
                                    }
                                    CustomCategoriesModel.FrameType.RoundedSquare -> {
                                        cardView.radius = LayoutUtils.dpToPxFloat(8F)
                                    }
                                    CustomCategoriesModel.FrameType.Square -> cardView.radius = 0F
                                    else -> Unit
                                }
                            }

                        } else binding.cardView.visibility = View.GONE
                        // A missing title clears the text, so it does not keep the text of a
                        // recycled row.
                        titleView.text = category.settings?.title ?: ""
                        root.setOnClickListener { listener?.invoke(category) }
                    }
                }

            CustomCategoriesModel.Type.Grid ->
                (holder as? GridViewHolder)?.apply {
                    listener = onItemClick
                    // Each bind resets isOpened, so a rebound grid always starts closed, matching
                    // the down arrow and empty list below.
                    category.isOpened = false
                    adapter.apply {
                        onItemClick = listener
                        // The design is set on GridCategoryDiffCallback itself and not per holder,
                        // so the grid bound most recently sets it for all grids.
                        GridCategoryDiffCallback.design = categoriesDesign
                    }
                    binding.apply {
                        titleView.text = category.settings?.title ?: ""
                        imageView.visibility =
                            if (category.settings?.collapsible == true) View.VISIBLE else View.GONE
                        // A collapsible grid starts with an empty list and ic_arrow. A
                        // non-collapsible grid shows all its items at once, and its arrow stays
                        // hidden.
                        if (category.settings?.collapsible == true) {
                            imageView.setImageResource(R.drawable.ic_arrow)
                            adapter.submitList(arrayListOf())
                        } else {
                            adapter.submitList(category.settings?.items ?: arrayListOf())
                            imageView.setImageResource(R.drawable.ic_arrow_up)
                        }
                        // Tapping the title only reports the category. This bind code does not
                        // change isOpened or the list.
                        titleView.setOnClickListener {
                            onItemClick?.invoke(category)
                        }
                    }

                }
            else -> {}
        }
    }
}
