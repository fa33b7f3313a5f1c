/*
 * Hosts a RecyclerView of nested products and attaches one NestedProductsAdapter with stable IDs
 * when the holder is created. The root gets full width and wrapped height, with no margins added.
 * All eleven callback properties start as null; this class only stores them and never invokes any
 * of them.
 */
package app.product.sections

import adapters.NestedProductsAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NestedProductsBinding
import app.di.LayoutSize
import com.elmerio.models.Tag
import extensions.createLayoutParams

class NestedProductsViewHolder(binding: NestedProductsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val nestedAdapter = NestedProductsAdapter()

    var onItemClick: ((Any, Int) -> Unit)? = null
    var onItemLongClick: ((NestedProductsViewHolder) -> Unit)? = null
    var onSelectionChange: ((Boolean) -> Unit)? = null
    var onExpand: ((String?, Boolean) -> Unit)? = null
    var onCollapse: ((String?, Boolean) -> Unit)? = null
    var onTagClicked: ((Tag) -> Unit)? = null
    var onProductSelected: ((Any?) -> Unit)? = null
    var onRelatedProductAction: ((Any?, Any?) -> Unit)? = null
    var onProductClick: ((Any?) -> Unit)? = null
    var onRelatedProductSecondaryAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductExtraAction: ((Any?, Any?) -> Unit)? = null

    init {
        // Stable IDs are enabled before the adapter is attached at the end of init, because the
        // flag cannot change once the adapter has observers.
        nestedAdapter.setHasStableIds(true)

        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.recyclerView.adapter = nestedAdapter
    }
}
