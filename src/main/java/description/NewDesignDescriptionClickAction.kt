/*
 * Routes a new-design description click to one of its holder's callbacks by a fixed kind number.
 */
package description

/** Clicks of the new-design description section, by [kind]: 3 edit options, 5 a tag (passed on). */
class NewDesignDescriptionClickAction(private val holder: NewDesignDescriptionViewHolder, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any other kind, or an unset callback, leaves the click unhandled.
        when (kind) {
            3 -> holder.onDescriptionSectionAction?.invoke(p1)
            5 -> holder.onDescriptionItemClick?.invoke(p1)
        }
    }
}
