/*
 * Works on a product's options for the cart. It filters chosen options into the cart API's
 * id/value maps, shows or hides conditional options in the list an adapter displays, and prices
 * the product as the base price plus the picked values' prices, times the quantity.
 * getSelectedValues and getDependentOptions feed applyDependentOptions, which changes the options
 * list in place. The price functions read each option's inputValues, so a value counts only while
 * the option holds it.
 */
package app.di

import app.product.options.ProductOptionsAdapter
import com.elmerio.models.Price
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption

/** Helpers over a cart item's chosen options. */
object OptionsCostUtils {

    /**
     * The chosen options still offered by the product, as the id/value pairs the cart API takes.
     */
    fun mapSelectedOptions(
        selectedOptions: ArrayList<SelectedOption>,
        options: ArrayList<ProductOption>
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        // Keeps the order of selectedOptions. A selection whose id matches no current option is
        // dropped, and a repeated selection is passed on twice.
        selectedOptions.forEach { selected ->
            if (options.any { it.id == selected.id }) {
                result.add(hashMapOf("id" to selected.id, "value" to selected.value))
            }
        }
        return result
    }

    /** The values picked in [options], in option order. */
    fun getSelectedValues(options: List<ProductOption>): ArrayList<ProductOption.OptionValue> =
        ArrayList(options.flatMap { it.inputValues.orEmpty() })

    /** The options of [allOptions] shown only under a condition on another option's value. */
    fun getDependentOptions(
        options: List<ProductOption>,
        allOptions: List<ProductOption>
    ): ArrayList<ProductOption> =
        ArrayList(allOptions.filter { it.hasCondition != ProductOption.HasConditionEnum.Always && it.visibilityConditionOption != null })

    /**
     * Shows or hides each of [dependentOptions] in [options] by its condition on [selectedValues]
     * (an equal condition shows it when its value is picked, a not-equal one when it is not), then
     * refreshes [adapter].
     */
    fun applyDependentOptions(
        adapter: ProductOptionsAdapter,
        selectedValues: List<ProductOption.OptionValue>,
        dependentOptions: List<ProductOption>,
        options: ArrayList<ProductOption>
    ) {
        dependentOptions.forEach { dependent ->
            val picked = selectedValues.any { it.id == dependent.visibilityConditionValue }
            // Example: a NotEqual condition on value 7 shows the option while 7 is not among the
            // picked values, and hides it once 7 is picked.
            val show = if (dependent.visibilityConditionType == ProductOption.ConditionType.NotEqual) !picked else picked
            // The option's current slot, or -1 when it is hidden; this decides which branch below
            // can run.
            val index = options.indexOfFirst { it.id == dependent.id }
            // Only a change of state touches the list: a shown option stays where it is, and a
            // hidden one stays out.
            if (show && index == -1) {
                // A newly shown option goes right after the option its condition is on.
                val parent = options.indexOfFirst { it.id == dependent.visibilityConditionOption }
                // When the option that holds the condition is itself missing from the list, the
                // dependent option goes at the end.
                if (parent == -1) options.add(dependent) else options.add(parent + 1, dependent)
            } else if (!show && index != -1) {
                options.removeAt(index)
            }
        }
        // A single full refresh after all the inserts and removals, because each of them shifts
        // the positions after it.
        adapter.notifyDataSetChanged()
    }

    /**
     * The product's total with the picked values of [options]: ([price] plus the values' prices)
     * times [quantity], with [currencySymbol]; "-" for a zero total when [showPriceAsDash].
     */
    fun calculateTotalPrice(
        customizedSkuQuantity: Boolean?,
        selectedProductQuantity: Int,
        currencySymbol: String,
        options: List<ProductOption>,
        skus: List<*>?,
        quantity: Int,
        price: Double,
        showPriceAsDash: Boolean?
    ): String {
        // Example: price 10, picked values priced 2 and 3, quantity 2 gives (10 + 5) * 2 = 30,
        // shown as "30.00 SAR" with that symbol.
        val total = (price + optionsPrice(options)) * quantity
        // The dash is used only when showPriceAsDash is true and the total is exactly 0.0. A null
        // flag counts as false.
        return if (showPriceAsDash == true && total == 0.0) "-" else formatPrice(total, currencySymbol)
    }

    /** The total at the product's [regularPrice] with the picked values of [options], times [quantity]. */
    fun calculateRegularTotal(
        currencySymbol: String,
        options: List<ProductOption>,
        skus: List<*>?,
        quantity: Int,
        regularPrice: Price?
    ): String = formatPrice(((regularPrice?.amount ?: 0.0) + optionsPrice(options)) * quantity, currencySymbol)

    /** The sum of the prices of the values picked in [options]. */
    private fun optionsPrice(options: List<ProductOption>): Double =
        options.sumOf { option -> option.inputValues.orEmpty().sumOf { it.price?.amount ?: 0.0 } }
}
