/*
 * Reads the quick-order model from a QuickOrderSheetFragment's arguments, using BundleArgs on API
 * 33 and above and the untyped getParcelable below that.
 */
package app.fragmentArgs

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.models.AppSetting
import compat.BundleArgs

class QuickCheckoutProvider(val fragment: QuickOrderSheetFragment) : () -> Any? {
    override operator fun invoke(): AppSetting.QuickCheckout {
        val bundle = fragment.arguments
        // A missing bundle or key yields a default QuickCheckout, so invoke never returns null.
        return (
            bundle?.run { if (Build.VERSION.SDK_INT >= 33) BundleArgs.getQuickOrderModel(this) else getParcelable<Parcelable>(
                "quick_order_model"
            ) } as AppSetting.QuickCheckout?
            ) ?: AppSetting.QuickCheckout()
    }
}
