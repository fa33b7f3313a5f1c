/*
 * Applies a newly chosen option value and republishes prices. The owning option's index is found,
 * OptionsCostUtils updates the selection, and the total, base and regular prices then go to
 * optionListener in that order of arguments. The selection call precedes pricing, so the prices
 * are computed over the updated state.
 */
package app.product.options

import com.elmerio.models.ProductOption
import app.di.OptionsCostUtils

class OptionChangeHandlerTertiary(private val viewModel: ProductOptionsAdapter) : (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit {
    override fun invoke(new: ProductOption.OptionValue, old: ProductOption.OptionValue) {
        // This is -1 when no option lists new among its values.
        val index = viewModel.options.indexOfFirst { it.values?.contains(new) == true }
        // This captures the list before selection. calculateRegularPrice is given this reference,
        // while the total and base calls read viewModel.options again.
        val options = viewModel.options
        OptionsCostUtils.selectOptionValue(
            viewModel,
            new,
            index,
            options,
            viewModel.serverItems,
        )
        // The total price call takes isLoading plus a hook into onOptionSelected, and the base
        // price call takes false in its place.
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
                { value1, value2 -> viewModel.onOptionSelected?.invoke(value1, value2) }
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
                options,
                viewModel.pendingValues,
                viewModel.product.selectedProductQuantity,
                viewModel.product.regularPrice
            ),
        )
    }
}
