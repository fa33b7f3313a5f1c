package callbacks

/**
 * Receives a product's total with its chosen options, formatted three ways: following the
 * show-price-as-dash setting, never as a dash, and from the regular price.
 */
typealias OptionsHost = (total: String?, totalWithoutDash: String?, regularTotal: String?) -> Unit
