/*
 * Looks up the adapter and layout manager on every call, so swapping either takes effect at the
 * next layout.
 */
package branddetails

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Span sizes of the brand's product grid: the brand header (view type 2) takes the whole row, each
 * product one column.
 */
class BrandSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Without an adapter, the type check fails and the item takes one span; without a
     * GridLayoutManager, the header also takes one.
     */
    override fun getSpanSize(position: Int): Int =
        if (recyclerView.adapter?.getItemViewType(position) == 2)
            (recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        else 1
}
