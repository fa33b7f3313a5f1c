/*
 * Turns raw network answers into view-model events, with the constructor mode fixing the answer
 * type. Mode 0 expects a cart ResponseModel and dispatches CartItemsSuccess. Any other mode
 * expects a category ResponseListModel, saves the list and dispatches CategoriesSuccess.
 */
package app.menu.handlers

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory

class MenuResponseHandler(
    private val viewModel: MenuViewModel,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        when (mode) {
            // Mode 0 is the cart answer, any other mode the categories list; handleResponse splits
            // them again by mode.
            0 -> handleResponse(response as ResponseModel<*>)
            else ->  handleResponse(response as ResponseListModel<*>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleResponse(response: BaseModel) {
        when (mode) {
            // An answer without a cart dispatches nothing.
            0 -> ((response as ResponseModel<*>).data as CartModel?)?.let {
                viewModel.dispatchDelegate(CartItemsSuccess(it))
            }
            else -> {
                // This is an unchecked cast, so the element type is trusted and not verified.
                response as ResponseListModel<StoreCategory>
                // Categories are saved before the event goes out, so handlers see the stored list.
                // Null data becomes an empty list in both calls.
                viewModel.categoriesShared.saveCategories(response.data ?: arrayListOf<StoreCategory>())
                viewModel.dispatchDelegate(CategoriesSuccess(response.data ?: arrayListOf()))
            }
        }
    }

}
