/*
 * Lists the product details sections; because their ordinals serve as view types, reordering or
 * inserting entries changes the numbers the adapter relies on.
 */
package ok

/**
 * The sections of the product details list, in slot order; [ProductDetailsAdapter] uses their
 * ordinals as view types. Empty stands for a slot with nothing to show.
 */
enum class ProductSectionType {
    ProductImages,
    Description,
    Grouping,
    BankOffer,
    Comments,
    SendComment,
    QuickOrder,
    OfferItem,
    MaybeYouLike,
    Empty,
}
