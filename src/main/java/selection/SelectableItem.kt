package selection

/** An item a [MaxItemSelector] can pick; [spec] holds the limit from which it applies. */
class SelectableItem(val spec: Spec) {

    /** The smallest limit at which the item applies. */
    class Spec(val minLimit: Int)
}
