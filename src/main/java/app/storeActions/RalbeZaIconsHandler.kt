package app.storeActions

import android.view.View
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.views.widgets.ElmerioIcons
import zendesk.support.request.RequestActivity

/** The store host's support icon: opens the Zendesk request screen over [fragment]. */
class RalbeZaIconsHandler(
    private val icons: ElmerioIcons,
    private val fragment: RalbeZaFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(
            RequestActivity.builder()
                .intent(icons.context)
        )
    }
}
