/*
 * Row holder for a language option, keeping its binding and the owning adapter for clicks.
 */
package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOptionNameBinding

class LanguageViewHolder(val adapter: LanguageAdapter, val binding: BaseOptionNameBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        const val viewType = 0
    }
}
