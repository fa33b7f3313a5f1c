/*
 * Click handler that opens a WhatsApp send link for the branch's whatsapp number. It takes the
 * context from the bound view, which is never null, so it needs no check.
 */
package branch

import android.view.View
import com.elmerio.models.Branch
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.di.AppUtils

class WhatsAppClickAction(val view: ElmerioTextWithIconView, val contacts: Branch.Contacts) : (View) -> Unit {
    override fun invoke(view1: View) {
        var s = "https://api.whatsapp.com/send?phone="
        val context = view.context
        s = s + contacts.whatsapp
        AppUtils.openLink(context, s)
    }
}
