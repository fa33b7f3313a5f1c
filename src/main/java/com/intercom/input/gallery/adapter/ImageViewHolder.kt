package com.intercom.input.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One image cell of Intercom's gallery input (not served in SDK 14); a tap goes to [OnImageClickListener]. */
class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
