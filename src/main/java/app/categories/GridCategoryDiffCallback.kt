/*
 * Diffs grid category settings on title and image and also holds the design that
 * GridCategoriesAdapter reads, so a frame type change makes every compared pair count as changed.
 */
package app.categories

import androidx.recyclerview.widget.DiffUtil

import com.elmerio.models.CustomCategoriesModel

object GridCategoryDiffCallback : DiffUtil.ItemCallback<CustomCategoriesModel.CategorySettings>() {

    /**
     * A single object, so every GridCategoriesAdapter shares this design.
     */
    var design = CustomCategoriesModel.CategoriesDesign()

    // Frame type remembered at bind time; a change in the design's frame type makes contents differ
    var selectedFrameType: CustomCategoriesModel.FrameType? = null

    override fun areItemsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean = oldItem.image == newItem.image

    /**
     * Example: rows bound with Square while the design now says RoundedCorners all differ, and
     * rebinding them records the new type.
     */
    override fun areContentsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean =
        oldItem.title == newItem.title &&
                oldItem.image == newItem.image &&
                selectedFrameType == design.grid?.selectedGridFrameEdges
}
