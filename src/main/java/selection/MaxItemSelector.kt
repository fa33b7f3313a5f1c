package selection

/**
 * Picks among the items of [source]'s registry; [limitProvider] gives the current limit an item's
 * minimum limit is compared to.
 */
class MaxItemSelector(
    val source: Source,
    val limitProvider: (MaxItemSelector, SelectableItem) -> Int
) {

    /** Where the selector's items come from. */
    class Source(val registry: Registry)

    /** The entries a [Source] holds. */
    class Registry(val items: List<Any?>)
}
