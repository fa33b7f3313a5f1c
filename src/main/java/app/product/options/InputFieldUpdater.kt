/*
 * Adapts the two-argument callback shape to the options adapter and casts each argument to the
 * type its kind expects. A wrong type, or a null cast to String or Boolean, throws.
 */
package app.product.options

// Kind 0 forwards an option selection, kind 2 a checkbox change; the other kinds store
// the entered text on the option with the given id.
class InputFieldUpdater(private val viewModel: ProductOptionsAdapter, private val kind: Int) : (Any?, Any?) -> Unit? {
    /**
     * Every kind takes the same path: it sets inputField on the first option whose id equals
     * optionId, and it does nothing if no option matches.
     */
    fun setOptionInputField(value: String, optionId: Long?) {
        when (kind) {
            1 -> viewModel.options.find { it.id == optionId }?.also { it.inputField = value }
            3 -> viewModel.options.find { it.id == optionId }?.also { it.inputField = value }
            4 -> viewModel.options.find { it.id == optionId }?.also { it.inputField = value }
            else -> viewModel.options.find { it.id == optionId }?.also { it.inputField = value }
        }
    }

    /**
     * Kind 0 yields null when onOptionSelected is unset.
     */
    override fun invoke(value1: Any?, value2: Any?): Unit? = when (kind) {
        0 -> viewModel.onOptionSelected?.invoke(value1 as Boolean?, value2 as Long?)
        1 -> setOptionInputField(value1 as String, value2 as Long?)
        2 -> {
            viewModel.onCheckboxChanged?.invoke(value1 as Long?, value2 as Boolean)
            Unit
        }
        3 -> setOptionInputField(value1 as String, value2 as Long?)
        4 -> setOptionInputField(value1 as String, value2 as Long?)
        else -> setOptionInputField(value1 as String, value2 as Long?)
    }
}
