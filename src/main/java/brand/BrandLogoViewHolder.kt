/*
 * RecyclerView holder that exposes its BrandLogoView so binding can call setData.
 */
package brand

import androidx.recyclerview.widget.RecyclerView

class BrandLogoViewHolder(theView: BrandLogoView) : RecyclerView.ViewHolder(theView) {
    val view = theView
}
