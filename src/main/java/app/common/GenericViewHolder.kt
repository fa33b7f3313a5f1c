package app.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a row inflated from a layout; the row binds itself, so the view type is not kept. */
class GenericViewHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view)
