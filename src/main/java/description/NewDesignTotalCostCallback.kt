/*
 * Of the three total texts it receives, only the first is passed on, to the new-design holder's
 * onOptionChanged when that is set.
 */
package description

/** Passes the options' total cost of the new-design section to its holder's onOptionChanged. */
class NewDesignTotalCostCallback(private val holder: NewDesignDescriptionViewHolder, private val kind: Int) :
    (String?, String?, String?) -> Unit {
    override fun invoke(total: String?, totalWithoutDash: String?, regularTotal: String?) {
        holder.onOptionChanged?.invoke(total)
    }
}
