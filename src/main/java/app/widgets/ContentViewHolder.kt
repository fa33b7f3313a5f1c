/*
 * RecyclerView holder that exposes its ContentFrameView so the adapter can call setData.
 */
package app.widgets

import androidx.recyclerview.widget.RecyclerView

internal class ContentViewHolder(val view: ContentFrameView) : RecyclerView.ViewHolder(view)
