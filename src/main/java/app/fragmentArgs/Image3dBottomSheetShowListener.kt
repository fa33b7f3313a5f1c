/*
 * When the bottom sheet dialog appears, replaces its content with the fragment's own view at full
 * width (-1 is MATCH_PARENT) and a height of AppUtils.screenSize().second divided by 1.5; for
 * example, 1800 gives 1200, and 1000 gives 666 after truncation.
 */
package app.fragmentArgs

import android.content.DialogInterface
import android.view.ViewGroup
import app.di.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment

class Image3dBottomSheetShowListener(
    private val sheet: Image3dBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val d = AppUtils.screenSize().second.toDouble() / 1.5
        // Nothing happens if the fragment has no view yet or the dialog is not a
        // BottomSheetDialog.
        sheet.view?.also { v ->
            (di as? BottomSheetDialog)?.setContentView(v, ViewGroup.LayoutParams(-1, d.toInt()))
        }
    }
}
