/*
 * RecyclerView holder that exposes its BrandItemView so binding can call setData.
 */
package brand

import androidx.recyclerview.widget.RecyclerView

class BrandItemViewHolder(theView: BrandItemView) : RecyclerView.ViewHolder(theView) {
    val view = theView
}
