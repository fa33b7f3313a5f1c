/*
 * Click handler that dials the branch's telephone field, not its phone field, through a tel: link,
 * and does nothing while the fragment has no context.
 */
package branch

import android.view.View
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.models.Branch
import app.di.AppUtils

class TelephoneCallAction(val fragment: BranchDetailsSheetFragment, val contacts: Branch.Contacts) : (View) -> Unit {
    override fun invoke(view1: View) {
        var s = "tel:"
        val context = fragment.context
        if (context != null) {
            s = s + contacts.telephone
            AppUtils.openLink(context, s)
        }
    }
}
