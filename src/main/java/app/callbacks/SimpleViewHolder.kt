package app.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder for a row that is a self-contained view and binds itself.
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
