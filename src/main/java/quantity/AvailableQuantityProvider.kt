/*
 * A single shared instance serves every caller, because the call keeps no state.
 */
package quantity

/**
 * The available-quantity check the default product-details design hands to its options view; it
 * keeps nothing of the picked value.
 */
class AvailableQuantityProvider : (Boolean, Long) -> Unit {
    override fun invoke(isValid: Boolean, optionValueId: Long) {
    }

    companion object {
        @JvmField
        val INSTANCE = AvailableQuantityProvider()
    }
}
