/*
 * Wraps a PhotoSliderItem so an adapter reaches it through photoView.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView

class PhotoSliderHolder(theView: PhotoSliderItem) : RecyclerView.ViewHolder(theView) {
    val photoView = theView
}
