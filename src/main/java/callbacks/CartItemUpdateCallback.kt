package callbacks

/**
 * Reports an edited cart item: its id, note, quantity and mapped selected options. A function type,
 * so callers assign lambdas to it and holders call it directly.
 */
typealias CartItemUpdateCallback = (cartItemId: Long, notes: String, quantity: Int, selectedOptions: List<Any?>) -> Unit
