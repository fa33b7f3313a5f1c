/*
 * Suspend function object: called with a page number and page size, it returns that page's raw
 * JSON from the product API.
 */
package app.cart

import com.google.gson.JsonObject
import repository.ProductsRepository

/**
 * Loads one page of the comments of product [productId] for a paging source.
 */
internal class ProductPageLambda(
    private val repository: ProductsRepository,
    private val productId: Long,
) : suspend (Int, Int) -> JsonObject {

    override suspend fun invoke(page: Int, perPage: Int): JsonObject =
        repository.productApi.getComments(productId, page, perPage)
}
