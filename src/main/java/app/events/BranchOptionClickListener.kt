/*
 * Turns a tap on a branch option into a true or false call to the bottom sheet's onOptionsSelected
 * callback.
 */
package app.events

import android.view.View
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment

class BranchOptionClickListener(private val fragment: EditOrRemoverBranchBottomSheetFragment, private val choice: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only choice 0 sends true; any other value, such as 1, sends false.
        if (choice == 0) {
            fragment.onOptionsSelected.invoke(true)
        } else {
            fragment.onOptionsSelected.invoke(false)
        }
    }
}
