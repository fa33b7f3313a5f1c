/*
 * Android's Filter runs performFiltering on a worker thread and publishResults on the main thread.
 * The adapter's filteredScopes is therefore replaced and notified only on the main thread.
 */
package filters

import android.widget.Filter
import com.elmerio.models.StoreScope
import storescope.BranchList

/**
 * Filters a [BranchList] by branch name: the scopes whose name contains the query (ignoring case)
 * become the adapter's filteredScopes, and an empty query restores the full list.
 */
class BranchFilter(private val adapter: BranchList) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // Trimming makes a query of only spaces count as empty, so it restores the full list. For
        // example, "  cai " matches a branch named "Cairo".
        val query = constraint?.toString()?.trim().orEmpty()
        // An empty query returns the adapter's own scopeList object, not a copy. A non-empty query
        // builds a new list.
        val scopes = if (query.isEmpty()) adapter.scopeList
        else ArrayList(adapter.scopeList.filter { it.name?.contains(query, ignoreCase = true) == true })
        return FilterResults().apply {
            values = scopes
            count = scopes.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // When the results are missing or not an ArrayList, the full scopeList is shown instead.
        adapter.filteredScopes = results?.values as? ArrayList<StoreScope> ?: adapter.scopeList
        adapter.notifyDataSetChanged()
        adapter.onFilterResult?.invoke(adapter.filteredScopes)
    }
}
