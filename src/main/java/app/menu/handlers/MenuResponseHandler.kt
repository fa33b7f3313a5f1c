package app.menu.handlers

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel

class MenuResponseHandler(
    private val viewModel: MenuViewModel,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        when (mode) {
            // Both modes cast to ResponseListModel; the split by mode happens in handleResponse.
            0 -> handleResponse(response as ResponseListModel)
            else ->  handleResponse(response as ResponseListModel)
        }
    }

    private fun handleResponse(response: ResponseListModel) {
        when (mode) {
            // Only the first entry is used as the cart; an empty or null list dispatches nothing.
            0 -> (response.data?.firstOrNull() as CartModel?)?.let {
                viewModel.dispatchResponse(CartItemsSuccess(it))
            }
            else -> {
                // A null data list is saved and dispatched as an empty list, so listeners still
                // receive a result.
                viewModel.categoriesShared.saveCategories(response.data ?: arrayListOf())
                viewModel.dispatchResponse(CategoriesSuccess(response.data ?: arrayListOf()))
            }
        }
    }

}
