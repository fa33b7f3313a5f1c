/*
 * Passes the tapped image cell's view holder back to whoever set the listener.
 */
package com.intercom.input.gallery.adapter

import androidx.recyclerview.widget.RecyclerView

/** Told which gallery image cell was tapped (Intercom's gallery input, not served in SDK 14). */
interface OnImageClickListener {
    fun onImageClicked(viewHolder: RecyclerView.ViewHolder)
}
