package state

/** Box that a [runtime.GroupWriter] stores in its current slot so the same instance is found again. */
class ValueBox
