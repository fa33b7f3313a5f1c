/*
 * Created per bound row; onClick picks one of three outcomes from the flags and the category's
 * children.
 */
package app.categories

import android.view.View
import com.elmerio.models.StoreCategory
import recyclerview.CategoryViewHolder

/**
 * Click on a row of [StoreCategoriesAdapter]: a top-level category with subcategories shows or
 * hides their list; a subcategory that has its own subcategories (in an expanded adapter) goes
 * through the holder's category click; any other row goes through its subcategory click.
 */
class CategoryClickListener(
    private val item: StoreCategory,
    private val holder: CategoryViewHolder,
    private val expanded: Boolean,
    private val nested: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        val subcategories = holder.binding.subcategories
        when {
            // Top-level rows with children only toggle the inline list and report nothing, e.g. a
            // visible list becomes GONE.
            !nested && !item.items.isNullOrEmpty() ->
                subcategories.visibility = if (subcategories.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // A nested row whose expanded flag is false reports a subcategory click even if it has
            // a third level.
            nested && expanded && item.hasThirdLevel -> holder.onCategoryClick?.invoke(item)
            else -> holder.onSubcategoryClick?.invoke(item)
        }
    }
}
