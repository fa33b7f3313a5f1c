package runtime

/** Scope handed to a composable block; it wraps the writer that the block's content is emitted through. */
class GroupScope(@JvmField val writer: Any)
