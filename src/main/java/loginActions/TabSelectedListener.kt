/*
 * Switches the login form between phone and e-mail input as the user changes tabs, and recolours
 * the tab labels: onTabSelected records the choice on the fragment and shows one input, while
 * onTabUnselected greys the label it leaves.
 */
package loginActions

import android.view.View
import android.widget.TextView
import com.badrsystems.lahmetak.R
import com.elmerio.features.authentication.login.LoginFragment
import com.google.android.material.tabs.TabLayout
import utils.LayoutUtils

/**
 * Tab listener of the login screen's [tabLayout]: the tab's tag tells whether it is the mobile
 * tab; the selected tab shows its input (phone or e-mail) and takes the selected colour.
 */
class TabSelectedListener(
    val fragment: LoginFragment,
    val tabLayout: TabLayout,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only a tag equal to Boolean true counts as mobile; a null tab or any other tag selects
        // e-mail.
        fragment.isMobileSelected = tab?.tag == true
        fragment.binding?.apply {
            phoneInput.visibility = if (fragment.isMobileSelected) View.VISIBLE else View.GONE
            emailInput.visibility = if (fragment.isMobileSelected) View.GONE else View.VISIBLE
        }
        (tab?.customView as? TextView)?.setTextColor(LayoutUtils.selectedTabColor())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let { it.setTextColor(LayoutUtils.getColor(R.color.gray_A1, it)) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
