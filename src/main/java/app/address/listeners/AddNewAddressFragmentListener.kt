package app.address.listeners

import app.network.FragmentAction
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.d1_2
import com.google.android.gms.maps.GoogleMap
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import compat.BundleHelper

class AddNewAddressFragmentListener(val fragment: AddNewAddressFragment) : GoogleMap.OnCameraMoveListener, d1_2 {
    /**
     * Receives fragment results; the action is read from "child_cation", and a result without one
     * is ignored.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        // Check if the SDK version is greater than or equal to 33 (TIRAMISU)
        val parcelable = (if (Build.VERSION.SDK_INT >= 33) {
            BundleHelper.getFragmentAction(bundle)
        } else {
            // Retrieve FragmentAction parcelable data from the provided Bundle
            bundle.getParcelable<Parcelable>("child_cation")
        }) as FragmentAction?
        // If FragmentAction object is not null, handle its associated action
        if (parcelable != null) {
            this.fragment.handleAction(parcelable)
        }
    }
    override fun onCameraMove() {
        // When the camera moves, update the marker position on the map.
        this.fragment.updateMarker()
    }
}
