package rating

/**
 * The steps of rating an order, in order: the store, the shipping, the products, then done. The
 * ordinal is the step's index (0 store, 1 shipping, 2 products).
 */
enum class StepStatus { RateStore, RateShipping, RateProduct, CompletedRating }
