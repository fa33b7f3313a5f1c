/*
 * Used as a dialog's show listener. It finds the Material bottom sheet container inside the
 * dialog, optionally stretches it to full height, then sets its behaviour to expanded.
 */
package app.network

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet dialog expanded when it is shown; with [isFullscreen] the sheet also takes
 * the whole height of the screen.
 */
class ShowListener(private val isFullscreen: Boolean) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog, or one without the sheet container, is left
        // untouched.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        if (isFullscreen) {
            // The height is changed on the existing params and they are reassigned, so their other
            // fields are kept and the new height is applied.
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
