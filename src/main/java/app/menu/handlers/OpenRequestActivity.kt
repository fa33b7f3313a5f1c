/*
 * Acts as a click listener that starts the Zendesk support RequestActivity from the fragment,
 * building the intent from the icons widget's context.
 */
package app.menu.handlers

import android.view.View
import androidx.fragment.app.Fragment
import com.elmerio.views.widgets.ElmerioIcons
import zendesk.support.request.RequestActivity

class OpenRequestActivity(
    private val icons: ElmerioIcons,
    private val fragment: Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(
            RequestActivity.builder()
                .intent(icons.context)
        )
    }

}
