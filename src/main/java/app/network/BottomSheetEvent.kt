/*
 * A function object that a sheet installs as an observer body. Its kind, fixed at construction,
 * routes every event either to the sheet's own handleAction or to passMainAction.
 */
package app.network

import com.elmerio.bases.BaseBottomSheetFragment

/**
 * Observer body of a bottom sheet's event channels: kind 0 handles the event in the sheet, any
 * other kind sends it to the activity.
 */
internal class BottomSheetEvent(
    private val sheet: BaseBottomSheetFragment<*, *>,
    private val kind: Int
) : (FragmentEvent) -> Unit {
    override fun invoke(it: FragmentEvent) {
        when (kind) {
            0 -> sheet.handleAction(it)
            else -> sheet.passMainAction(it)
        }
    }
}
