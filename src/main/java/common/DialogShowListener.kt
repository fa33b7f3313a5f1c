/*
 * Sets a bottom sheet's state and dragging each time its dialog shows.
 */
package common

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet dialog expanded when it shows; [kind] 1 expands it, any other kind leaves
 * it collapsed. [draggable] says whether the user may drag the sheet down.
 */
class DialogShowListener(private val kind: Int, private val draggable: Boolean) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Any other dialog, or one without the design_bottom_sheet view, is left as it is.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        // Only kind 1 expands the sheet; 0, 2 or any other value collapses it to its peek height.
        behavior.state = if (kind == 1) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        behavior.isDraggable = draggable
    }
}
