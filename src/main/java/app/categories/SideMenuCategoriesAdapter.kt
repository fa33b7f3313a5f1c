/*
 * Shows side menu categories from a plain items list that callers fill and notify themselves. Each
 * row shows an image, an icon glyph and a title according to the design's side menu mode, colored
 * by whether the category is selected, and taps reach onItemClick through the holder.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SideCategoryBinding

import com.elmerio.models.CustomCategoriesModel

import helpers.iconText

import extensions.loadImage

import recyclerview.SideMenuViewHolder

class SideMenuCategoriesAdapter : RecyclerView.Adapter<SideMenuViewHolder>() {

    /**
     * The adapter never notifies for this list, so callers must do so after changing it.
     */
    val items = ArrayList<CustomCategoriesModel.CustomCategory>()
    var onItemClick: ((CustomCategoriesModel.CustomCategory) -> Unit)? = null
    /**
     * Passed to each holder when it is created; binding reads styling from holder.design rather
     * than from this field.
     */
    var design: CustomCategoriesModel.CategoriesDesign = CustomCategoriesModel.CategoriesDesign()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        return SideMenuViewHolder(
            SideCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            design
        )
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {

        val item = items[position]

        holder.onItemClick = onItemClick

        val sideMenuDesign = holder.design.sideMenuDesign
        // A missing color falls back to 0, which Android treats as fully transparent.
        val selectedCategoryColor = holder.design.selectedCategoryColor?.toInt() ?: 0
        val unselectedCategoryColor = holder.design.unselectedCategoryColor?.toInt() ?: 0

        with(holder.binding) {

            image.apply {
                // The image shows only with a non-empty image and mode Image or NameImage; for
                // example, mode NameIcon hides it even when an image exists.
                visibility =
                    if (!item.settings?.image.isNullOrEmpty() &&
                        (
                                sideMenuDesign == CustomCategoriesModel.SideMenuDesign.Image ||
                                        sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameImage
                                )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The image is loaded even when the view is hidden.
                image.loadImage(item.settings?.image)
            }

            icon.apply {
                // The icon needs a non-null icon value and mode NameIcon.
                visibility =
                    if ((item.settings?.icon != null) && (sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameIcon)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                text = item.settings?.icon?.toInt()?.iconText
                setTextColor(if (item.isSelected) selectedCategoryColor else unselectedCategoryColor)
            }

            label.apply {
                // The label is hidden when the title is null or empty or the mode is none of Name,
                // NameImage and NameIcon; for example, mode Name with a non-empty title shows it.
                visibility =
                    if (item.settings?.title.isNullOrEmpty() || !(
                            sideMenuDesign == CustomCategoriesModel.SideMenuDesign.Name ||
                                    sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameImage ||
                                    sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameIcon
                            )
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                text = item.settings?.title
                setTextColor(if (item.isSelected) selectedCategoryColor else unselectedCategoryColor)
            }

            container.setOnClickListener {
                holder.onItemClick?.invoke(item)
            }

        }

    }

    override fun getItemCount(): Int = items.size

    /**
     * Falls back to the position when a category has no id.
     */
    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()
}
