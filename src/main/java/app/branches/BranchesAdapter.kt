/*
 * Holds branches as a plain list filled from outside and binds each through BranchViewHolder; a
 * row tap moves the selected flag onto that branch across all items, redraws every row, then
 * reports it.
 */
package app.branches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellAddressBinding
import com.elmerio.models.Branch

/**
 * The pickup branches list of the branches screen: each row shows a branch with its open state
 * and details button. Tapping a row marks it selected and reports it on [onItemClick]; the details
 * button reports it on [onLocationClick]. [type] is the list style the screen creates it with.
 */
class BranchesAdapter(val type: Int) : RecyclerView.Adapter<BranchViewHolder>() {
    val items = ArrayList<Branch>()
    var onItemClick: ((Branch) -> Unit)? = null
    var onLocationClick: ((Branch) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder =
        BranchViewHolder(CellAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        val branch = items[position]
        // Set on every bind so the holder always uses the adapter's current callback.
        holder.onDetailsClick = onLocationClick
        holder.bind(branch, true)
        holder.binding.root.setOnClickListener {
            // Single selection: every other branch is cleared, e.g. tapping the third row leaves
            // only that branch selected.
            items.forEach { it.isSelected = it == branch }
            notifyDataSetChanged()
            onItemClick?.invoke(branch)
        }
    }
}
