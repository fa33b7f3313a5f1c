/*
 * Click handler that dials the branch's phone field through a tel: link, and does nothing while
 * the fragment has no context, as when it is detached.
 */
package branch

import android.view.View
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.models.Branch
import app.di.AppUtils

class PhoneCallAction(val fragment: BranchDetailsSheetFragment, val contacts: Branch.Contacts) : (View) -> Unit {
    override fun invoke(view1: View) {
        var s = "tel:"
        val context = fragment.context
        if (context != null) {
            s = s + contacts.phone
            AppUtils.openLink(context, s)
        }
    }
}
