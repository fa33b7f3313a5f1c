package app.compat

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.core.os.BundleCompat

/** Typed reads of the parcelable lists passed in fragment arguments (API 33 and above). */
object BundleArguments {

    /** The order actions passed under "actions_list", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getActionsList(bundle: Bundle): ArrayList<Parcelable>? =
        BundleCompat.getParcelableArrayList(bundle, "actions_list", Parcelable::class.java)

    /** The cart's special offers passed under "special_offers", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getSpecialOffers(bundle: Bundle): ArrayList<Parcelable>? =
        BundleCompat.getParcelableArrayList(bundle, "special_offers", Parcelable::class.java)

    /** The parcelable passed under "data" (a branch from the branch form), or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getData(bundle: Bundle): Parcelable? =
        BundleCompat.getParcelable(bundle, "data", Parcelable::class.java)
}
