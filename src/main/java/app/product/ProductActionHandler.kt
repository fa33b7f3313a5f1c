/*
 * A single callback whose behaviour depends on kind. With 0 it logs an add-to-cart event and
 * forwards the product's id and type to ProductCell's argOnAddToCartClick. With any other value it
 * runs a stored block on a stored element and reports any resulting exception to a coroutine
 * context. The file-level suppressions and opt-in let it call kotlinx.coroutines internal
 * functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.product

import android.widget.TextView
import app.setup.analytics.Analytics
import com.elmerio.models.Product
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

class ProductActionHandler(
    private val target: Any?,
    private val value: Any?,
    private val source: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, target, value and source have to be a Product, a TextView and a
                // ProductCell, or the casts throw.
                val product = target as Product
                val view = value as TextView
                Analytics.logAddToCart(product, view.context)
                (source as ProductCell).argOnAddToCartClick?.invoke(
                    product.id,
                    product.type.toString()
                )
            }
            else -> {
                val err = p1 as Throwable
                @Suppress("UNCHECKED_CAST")
                val block = target as (Any?) -> Unit
                val context = source as CoroutineContext
                val undelivered = block.callUndeliveredElementCatchingException(value, null)
                if (undelivered != null) {
                    handleCoroutineException(context, undelivered)
                }
            }
        }
    }
}
