/*
 * Turns a request's result into an event for BranchesViewModel.dispatchDelegate, chosen by action.
 * Action 0 expects a Branch list and sends OnDeleteMyAddressSuccess; other actions expect a
 * ResponseListModel whose data, or an empty list if null, becomes OnGetBranchesSuccess (1),
 * GetHomePageSuccess (2) or OnGetMyAddressSuccess (others).
 */
package app.events

import com.elmerio.features.menuTheme.branches.BranchesViewModel
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel

class BranchesResponseHandler(
    private  val viewModel: BranchesViewModel,
    private val action: Int): (Any?)->Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // A value of any other type throws ClassCastException at the cast.
        when(action){
            0-> viewModel.dispatchDelegate(OnDeleteMyAddressSuccess(value as ArrayList<Branch>))
            1 -> handleResponse(value as ResponseListModel)
            2 -> handleResponse(value as ResponseListModel)
            else ->  handleResponse(value as ResponseListModel)
        }
    }

    private fun handleResponse(response: ResponseListModel) {
        when (action) {

            1 -> viewModel.dispatchDelegate(OnGetBranchesSuccess(response.data ?: arrayListOf()))
            2 -> viewModel.dispatchDelegate(GetHomePageSuccess( response.data ?: arrayListOf()))
            else ->  viewModel.dispatchDelegate(OnGetMyAddressSuccess(response.data ?: arrayListOf()))
        }
    }
}
