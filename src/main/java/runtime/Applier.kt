package runtime

/** Applies the changes of a composition to the tree of nodes. */
interface Applier
