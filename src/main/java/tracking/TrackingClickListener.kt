package tracking

import android.view.View
import app.di.AppUtils
import com.elmerio.models.OrderShipmentModel

/**
 * Click on a shipment's tracking row: when tracking is available, opens the shipment's tracking
 * link; otherwise does nothing.
 */
class TrackingClickListener(
    private val isTrackingAvailable: Boolean,
    private val orderShipment: OrderShipmentModel,
    private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!isTrackingAvailable) return
        orderShipment.shipment?.trackingLink?.let { AppUtils.openUrl(view.context, it) }
    }
}
