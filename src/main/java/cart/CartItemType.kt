/*
 * Reordering the constants changes their ordinals, and with them every row's view type.
 */
package cart

/**
 * Row kinds of [CartAdapter]; a row's view type is the ordinal of its kind.
 */
enum class CartItemType {
    ITEM_COUNT,
    OUT_OF_STOCK,
    BANK_OFFERS,
    ITEM,
    PAYMENT_METHODS,
    FREE_SHIPPING,
    COUPON,
    UNKNOWN
}
