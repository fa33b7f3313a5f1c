/*
 * Holds a BlogsView as the row view for the type-0 blog cells.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import views.BlogsView

class DataViewHolder(val theView: BlogsView) : RecyclerView.ViewHolder(theView)
