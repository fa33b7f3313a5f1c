/*
 * Reads one payment argument from the fragment's bundle: mode 0 gives the CartModel, and any other
 * mode gives the new-cart flag.
 */
package app.payment

import android.os.Build
import android.os.Parcelable
import aj.ParcelableBundles
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.CartModel

class PaymentArgumentReader(
    val fragment: PaymentSheetFragment,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> fragment.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                ParcelableBundles.readParcelable(bundle) as Parcelable?
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("cart_model")
            }
        } as CartModel?

        else -> fragment.arguments?.getBoolean("with_generate_new_cart") ?: true
    }
}
