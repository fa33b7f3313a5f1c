/*
 * Routes a description-section click to one of its holder's callbacks, chosen by a fixed kind
 * number.
 */
package description

/**
 * Clicks of the default-design description section, by [kind]: 2 edit options, 3 a tag (the tag
 * is passed on), 4 show more.
 */
class DescriptionClickAction(private val holder: DefaultDescriptionViewHolder, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds other than 2, 3 and 4 do nothing, and kind 4 drops the argument.
        when (kind) {
            2 -> holder.onDescriptionSectionAction?.invoke(p1)
            3 -> holder.onDescriptionItemClick?.invoke(p1)
            4 -> holder.onDescriptionClick?.invoke()
        }
    }
}
