/*
 * Dispatches single-value callbacks by kind. Kind 0 sets the product quantity and publishes
 * recomputed total, base and regular prices to optionListener. Kinds 1 to 3, and any other kind,
 * cast the value to Long? and pass it to the date, file, product-info or radio callback.
 */
package app.product.options

import app.di.OptionsCostUtils

// Kind 0 applies a new product quantity and republishes the prices; the other kinds forward an option id.
class QuantityChangeHandler(private val viewModel: ProductOptionsAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and truncated, e.g. 2.9 becomes 2, and a null or a
                // non-number throws.
                viewModel.product.selectedProductQuantity = (value as Number).toInt()
                // The total price's hook is an InputFieldUpdater of kind 0, which forwards to
                // onOptionSelected, and the base price gets false instead of isLoading.
                viewModel.optionListener?.invoke(
                    OptionsCostUtils.calculatePrice(
                        viewModel.product.customizedSkuQuantity,
                        viewModel.product.selectedProductQuantity,
                        viewModel.query,
                        viewModel.options,
                        viewModel.pendingValues,
                        viewModel.product.selectedProductQuantity,
                        viewModel.selectedPrice,
                        viewModel.isLoading,
                        InputFieldUpdater(viewModel, 0)
                    ),
                    OptionsCostUtils.calculateBasePrice(
                        viewModel.product.customizedSkuQuantity,
                        viewModel.product.selectedProductQuantity,
                        viewModel.query,
                        viewModel.options,
                        viewModel.pendingValues,
                        viewModel.product.selectedProductQuantity,
                        viewModel.selectedPrice,
                        false
                    ),
                    OptionsCostUtils.calculateRegularPrice(
                        viewModel.query,
                        viewModel.options,
                        viewModel.pendingValues,
                        viewModel.product.selectedProductQuantity,
                        viewModel.product.regularPrice
                    ),
                )
            }
            // Long? is more specific than Any?, so this call resolves to the overload below rather
            // than recursing.
            1 -> invoke(value as Long?)
            2 -> invoke(value as Long?)
            3 -> invoke(value as Long?)
            else -> invoke(value as Long?)
        }
    }

    /**
     * Kind 3 and other kinds drop a null id, and a direct call with kind 0 lands in the radio
     * branch.
     */
    fun invoke(id: Long?) {
        when (kind) {
            1 -> viewModel.onDateChanged?.invoke(id)
            2 -> viewModel.onFileChanged?.invoke(id)
            3 -> if (id != null) viewModel.onProductInfoChanged?.invoke(id)
            else -> if (id != null) viewModel.onRadioChanged?.invoke(id)
        }
    }
}
