/*
 * Handles two kinds of result for the address screen, chosen by type: 0 centres the map camera on
 * a received Location, and any other value saves the typed address name at the last marker
 * position. The save updates the fragment's branch when it has an id, or adds a new address
 * otherwise, through the view model's repository.
 */
package app.address.listeners

import android.location.Location
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel
import com.elmerio.models.Branch

class LocationAndNameHandler(val fragment: AddNewAddressFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                // A null location leaves the camera where it is.
                val location = obj as Location?
                if (location != null) {
                    this.fragment.moveCamera(location.latitude, location.longitude)
                }
            }
            else -> {
                // This cast throws if the value is not a non-null String.
                val locationName = obj as String
                val latitude = this.fragment.previousMarker?.position?.latitude
                val longitude = this.fragment.previousMarker?.position?.longitude
                // Nothing is saved unless a previous marker with a position exists.
                if (latitude != null && longitude != null) {
                    // An existing branch with an id is updated, otherwise a new address is added
                    val branch = this.fragment.branch
                    // unit stays null when there is no branch or the branch has no id, and that
                    // sends control to the add path below.
                    var unit: Unit? = null
                    if (branch != null) {
                        val id = branch.id
                        if (id != null) {
                            val viewModel = this.fragment.viewModel
                            // ResponseHandler type 1 dispatches OnUpdateMyAddress for the reply,
                            // while the type 0 handler below dispatches OnAddNewAddress.
                            viewModel.launchFlow(viewModel.branchesRepository.updateAddress(id.toLong(), locationName, latitude, longitude), ResponseHandler(viewModel, 1))
                            unit = Unit
                        }
                    }
                    if (unit == null) {
                        val viewModel = this.fragment.viewModel
                        viewModel.launchFlow(viewModel.branchesRepository.addAddresses(locationName, latitude, longitude), ResponseHandler(viewModel, 0))
                    }
                }
            }
        }
    }
}
