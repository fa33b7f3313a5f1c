/*
 * Builds the horizontal category grid inside a section, with one spacing decoration and a
 * GridCategoriesAdapter kept on the holder for binding.
 */
package app.store.sections

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.GridCategoriesAdapter
import app.databinding.ImageListBinding2
import utils.LayoutUtils
import com.elmerio.models.CustomCategoriesModel
import decorations.SpacingItemDecoration

class GridViewHolder(val binding: ImageListBinding2,
                     val categoriesDesign: CustomCategoriesModel.CategoriesDesign) : RecyclerView.ViewHolder(binding.root) {
    val adapter = GridCategoriesAdapter()
    var listener: ((Any) -> Unit)? = null
    init {

        binding.recyclerView.apply {
            // Existing decorations are removed first so that exactly one spacing decoration stays
            // attached.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            // With HORIZONTAL orientation, the span count is the number of rows; it defaults to 3
            // when the grid design or its row count is missing.
            val count= categoriesDesign.grid?.rowProductCount ?: 3
            layoutManager = GridLayoutManager(context, count, GridLayoutManager.HORIZONTAL, false)
            val t= LayoutUtils.dp(4f)
            addItemDecoration(
                SpacingItemDecoration(
                    top = t
                )
            )
            adapter = this@GridViewHolder.adapter
        }

    }
    companion object {
        const val TYPE = 0
    }
}
