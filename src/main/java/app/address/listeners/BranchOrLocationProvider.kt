/*
 * Lazily supplies one of two values chosen by type: with 0, the Branch stored under "branch" in
 * the fragment's arguments; with any other value, a new fused location client for the fragment's
 * activity.
 */
package app.address.listeners

import android.os.Build
import android.os.Parcelable
import com.google.android.gms.location.FusedLocationProviderClient
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.models.Branch
import compat.BundleHelper

class BranchOrLocationProvider(val fragment: AddNewAddressFragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val arguments = fragment.arguments
                // Returns null when the fragment has no arguments; from API 33 the read goes
                // through BundleHelper rather than the untyped getParcelable.
                return if (arguments != null) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        BundleHelper.getBranch(arguments)
                    } else {
                        arguments.getParcelable<Parcelable>("branch")
                    }) as Branch?
                } else {
                    null
                }
            }
            else -> return FusedLocationProviderClient(this.fragment.requireActivity())
        }
    }
}
