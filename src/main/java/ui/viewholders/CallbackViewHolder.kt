/*
 * A RecyclerView holder for a callback item, holding its binding and optional click handlers.
 */
package ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallbackItemBinding

class CallbackViewHolder(val binding: CallbackItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null

    companion object {
        /**
         * View type value for this holder: 0.
         */
        val TYPE = 0
    }
}
