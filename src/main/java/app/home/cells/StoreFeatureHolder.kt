package app.home.cells

import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a StoreFeatureItem so an adapter reaches it through featureView.
 */
class StoreFeatureHolder(theView: StoreFeatureItem) : RecyclerView.ViewHolder(theView) {
    val featureView = theView
}
