/*
 * Forwards a selected index to the holder's onPositionSelect, if one is set.
 */
package home.sections

class PositionSelectAction(val holder: BannerListViewHolder): (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.onPositionSelect?.invoke(index)
    }
}
