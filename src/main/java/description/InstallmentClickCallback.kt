/*
 * Forwards a tapped installment to the holder's onDescriptionItemClick; nothing happens while that
 * is unset.
 */
package description

/** A tapped installment of the default-design section, passed to onDescriptionItemClick. */
class InstallmentClickCallback(private val holder: DefaultDescriptionViewHolder) : (Any?) -> Unit {
    override fun invoke(installment: Any?) {
        holder.onDescriptionItemClick?.invoke(installment)
    }
}
