/*
 * Tells a ListAdapter how to diff category settings: two entries count as the same item when their
 * image values match, and as unchanged when both title and image match.
 */
package app.categories

import androidx.recyclerview.widget.DiffUtil

import com.elmerio.models.CustomCategoriesModel

object CategorySettingsDiffCallback : DiffUtil.ItemCallback<CustomCategoriesModel.CategorySettings>() {

    override fun areItemsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean {
        return oldItem.image == newItem.image
    }

    override fun areContentsTheSame(
        oldItem: CustomCategoriesModel.CategorySettings,
        newItem: CustomCategoriesModel.CategorySettings
    ): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.image == newItem.image
    }

}
