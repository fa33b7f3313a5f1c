package runtime

/** Writer of a composition's slot table. */
interface SlotWriter
