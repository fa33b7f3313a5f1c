/*
 * Turns the repository reply for an address save into a view-model event. Type 0 wraps the
 * returned Branch as OnAddNewAddress, and any other type wraps it as OnUpdateMyAddress, before
 * passing it to dispatchDelegate.
 */
package app.address.listeners

import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel
import com.elmerio.models.Branch
import com.elmerio.models.ResponseModel

class ResponseHandler(val viewModel: AddNewAddressViewModel, val type: Int) : Function1<ResponseModel<*>, Unit> {
    fun handleResponse(responseModel: ResponseModel<*>) {
        when (type) {
            0 -> {
                // When data is null, no event is dispatched for either type.
                val data = responseModel.data as Branch?
                if (data != null) {
                    viewModel.dispatchDelegate(OnAddNewAddress(data))
                    return
                }
            }
            else -> {
                val data2 = responseModel.data as Branch?
                if (data2 != null) {
                    viewModel.dispatchDelegate(OnUpdateMyAddress(data2))
                    return
                }
            }
        }
    }

    /**
     * Forwards the Function1 call to handleResponse.
     */
    override fun invoke(responseModel: ResponseModel<*>) {
        handleResponse(responseModel)
    }
}
