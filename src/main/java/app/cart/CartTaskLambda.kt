/*
 * A Function0 whose meaning depends on type. With type 0 it builds a comment PagedRequestSource
 * backed by ProductPageLambda on a ProductsRepository target. With any other value it treats
 * target as CartFragment and removes itemId through its view model.
 */
package app.cart

import app.databinding.CartFragmentBinding
import app.network.PagedRequestSource
import com.elmerio.models.Comment
import repository.ProductsRepository
import com.elmerio.features.store.cart.CartFragment

internal class CartTaskLambda(
    private val target: Any,
    private val itemId: Long,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // The cast is unchecked, so a target of the wrong class throws ClassCastException.
                val repository = target as ProductsRepository
                PagedRequestSource<Comment>(
                    responseType = ProductPageTypeToken().type,
                    request = ProductPageLambda(repository, itemId)
                )
            }

            else -> {
                val fragment = target as CartFragment
                // A null binding makes layout null, so nothing is removed.
                val binding = fragment.binding as CartFragmentBinding?
                val layout = binding?.swipeToRefresh
                // Only act when the list is not being refreshed
                if (layout != null && !layout.isRefreshing) {
                    fragment.viewModel.removeItem(itemId)
                }
                // The removal branch returns Unit because invoke must return Any.
                Unit
            }
        }
    }
}
