package values

/** Element of a value list. */
interface Element
