/*
 * Wraps a cart-generation API call as an untyped suspend function.
 */
package app.cart

internal class CartFetchLambda(
    private val repository: CartRepository,
) {
    suspend operator fun invoke(): Any? {
        return repository.cartService.generateCart()
    }
}
