package app.categories

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel.CustomCategory

/**
 * DiffUtil calculates the difference between two lists and outputs a list of update operations that converts the first list
 * into the second one.
 */
object CategoryDiffCallback : DiffUtil.ItemCallback<CustomCategory>() {
    /**
     * Identity is the id alone, so an item whose id is unchanged is animated as an update rather
     * than a move.
     */
    override fun areItemsTheSame(
        oldItem: CustomCategory,
        newItem: CustomCategory
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Fields outside id, type and settings are ignored, so changes only there do not trigger a
     * rebind.
     */
    override fun areContentsTheSame(
        oldItem: CustomCategory,
        newItem: CustomCategory
    ): Boolean {
        return oldItem.id == newItem.id
                && oldItem.type == newItem.type &&
                oldItem.settings == newItem.settings
    }
}
