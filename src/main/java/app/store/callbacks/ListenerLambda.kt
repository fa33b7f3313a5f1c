/*
 * A map click listener that ignores the tapped coordinates and forwards a map option holder's
 * option to that holder's onMapReady callback.
 */
package app.store.callbacks

import app.product.option.MapViewHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** Map click callback whose behaviour is chosen by [kind]. */
class ListenerLambda(private val target: Any, private val kind: Int) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        when (kind) {
            // A tap on a location option's map preview starts choosing the place, like the
            // set-location button.
            else -> {
                // Every kind takes this branch, so target must be a MapViewHolder or the cast
                // throws.
                val holder = target as MapViewHolder
                // Nothing happens when the holder has no option or no callback. The second
                // argument is always null from here.
                holder.option?.let { holder.onMapReady?.invoke(it, null) }
            }
        }
    }
}
