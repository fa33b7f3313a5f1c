/*
 * One click listener that serves two cases, chosen by the constructor through kind. Kind 0
 * forwards the click to the fragment's handleActions with the store scope held in a Ref. Kind 1
 * opens a shipment's tracking link in a custom Chrome tab. The untyped fields are cast back in
 * onClick according to kind.
 */
package app.ralbeZa

import android.view.View
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.OrderShipmentModel
import com.elmerio.models.StoreScope
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.di.AppUtils
import kotlin.jvm.internal.Ref

class ActionClickListener : View.OnClickListener {
    val kind: Int
    val primary: Any
    val fragmentContext: Any
    val flag: Boolean

    constructor(fragment: RalbeZaFragment, flag: Boolean, savedStorageItem: Ref.ObjectRef<*>) {
        kind = 0
        primary = fragment
        this.flag = flag
        fragmentContext = savedStorageItem
    }

    constructor(flag: Boolean, data: OrderShipmentModel, ivTracking: ElmerioTextWithIconView) {
        kind = 1
        this.flag = flag
        primary = data
        fragmentContext = ivTracking
    }

    override fun onClick(view: View) {
        when (kind) {
            // The Ref is read at click time, so a scope assigned after construction is still used;
            // a null scope is passed through.
            0 -> (primary as RalbeZaFragment).handleActions(flag, (fragmentContext as Ref.ObjectRef<*>).element as StoreScope?)
            else -> {
                val data = primary as OrderShipmentModel
                val ivTracking = fragmentContext as ElmerioTextWithIconView
                // Nothing happens when flag is false, the tracking link is null, or the view has
                // no context.
                if (flag)
                    data.shipment?.trackingLink?.let { link ->
                        ivTracking.context?.let { context ->
                            AppUtils.openCustomChromeTab(context, link)
                        }
                    }
            }
        }
    }
}
