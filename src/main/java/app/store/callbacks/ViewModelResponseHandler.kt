/*
 * Turns a loyalty request's response into view model updates. The type given to the constructor
 * decides how the response data is read and what gets dispatched.
 */
package app.store.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel
import app.network.AlertSuccess

class ViewModelResponseHandler(
    private val viewModel: LoyaltyProgramViewModel,
    private val type: Int
) : (ResponseModel<*>) -> Unit {

    override fun invoke(response: ResponseModel<*>) {
        handleResponse(response)
    }

    private fun handleResponse(model: ResponseModel<*>) {
        when (type) {
            0 -> {
                // For type 0, null data returns early and nothing is dispatched. Otherwise the
                // stored user's points are updated and saved before the success delegate fires. A
                // missing customer or points value sets the points to 0.
                val data = model.data as LoyaltyProgram? ?: return
                viewModel.userShared.getUser()?.let { user ->
                    user.loyaltyProgramPoints = data.customer?.loyaltyProgramPoints ?: 0L
                    viewModel.userShared.saveUser(user)
                }
                viewModel.dispatchDelegate(LoyaltyProgramWrapperSuccess(data))
            }

            else -> {
                // For any other type, the data is read as a CartModel and its message, or null, is
                // shown as a success alert. EmptyStateSuccess is then sent, whether or not data
                // was present.
                val data = model.data as CartModel?
                viewModel.dispatchAction(AlertSuccess(data?.message))
                viewModel.dispatchDelegate(EmptyStateSuccess)
            }
        }
    }
}
