package compat

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.core.os.BundleCompat

/** Typed reads of parcelable fragment arguments (API 33 and above). */
object BundleArgs {

    /** The currencies passed under "currency_list", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getCurrencyList(bundle: Bundle): ArrayList<Parcelable>? =
        BundleCompat.getParcelableArrayList(bundle, "currency_list", Parcelable::class.java)

    /** The quick checkout settings passed under "quick_order_model", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getQuickOrderModel(bundle: Bundle): Parcelable? =
        BundleCompat.getParcelable(bundle, "quick_order_model", Parcelable::class.java)
}
