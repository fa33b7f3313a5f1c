/*
 * Holds no data; each constant stands only for the stock case its name gives.
 */
package app.options

/**
 * Stock state of a cart row's product, picking the tag text shown on the row.
 */
enum class ProductStockState {
    AVAILABLE,
    OUT_OF_STOCK,
    LAST_AVAILABLE,
    OTHER_OPTION_AVAILABLE,
    ALL_OPTIONS_OUT_OF_STOCK
}
