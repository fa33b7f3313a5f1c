/*
 * Holds a scope cell binding and its adapter, whose settings onBindViewHolder reads through it.
 */
package storescope

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellScopeItemBinding

class ScopeViewHolder(val adapter: BranchList, val binding: CellScopeItemBinding)
    : RecyclerView.ViewHolder(binding.root){

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }

    }
