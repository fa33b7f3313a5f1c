package app.ralbeZa

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.ProductsCategory

/**
 * Success callback of the host store's requests; kind fixes what the result is turned into.
 * Kind 4 takes the products of a search and sends them to the screen as
 * [GetSearchProductSuccess]. The startup task's kinds 1, 3 and 5 have no branch here yet.
 */
class ViewModelResultHandler(
    val viewModel: RalbeZaViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val result = value as ProductsCategory
                // Null data is sent as an empty list.
                viewModel.dispatchDelegate(GetSearchProductSuccess(ArrayList<Any?>(result.data ?: arrayListOf())))
            }
        }
    }
}
