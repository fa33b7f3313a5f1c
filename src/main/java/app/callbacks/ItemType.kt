package app.callbacks

/** Row kinds of [MixedListAdapter] in its home-products mode; the view type is the ordinal. */
enum class ItemType { PRODUCT, LOAD_MORE, EMPTY }
