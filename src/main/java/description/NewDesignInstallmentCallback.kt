/*
 * Forwards a tapped installment of the new design to the holder's onDescriptionItemClick; nothing
 * happens while that is unset.
 */
package description

/** A tapped installment of the new-design section, passed to onDescriptionItemClick. */
class NewDesignInstallmentCallback(private val holder: NewDesignDescriptionViewHolder) : (Any?) -> Unit {
    override fun invoke(installment: Any?) {
        holder.onDescriptionItemClick?.invoke(installment)
    }
}
