/*
 * Restyles tab titles as the selection moves: the newly selected title takes the chosen style and
 * the one just left goes back to normal.
 */
package tabs

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener of [tabLayout]: the selected tab's title takes the typeface style [selectedStyle]
 * (a Typeface constant, 1 is bold) and an unselected tab's title goes back to normal.
 */
class TabIndicatorListener(
    val tabLayout: TabLayout,
    private val selectedStyle: Int,
) : TabLayout.OnTabSelectedListener {

    /**
     * Only tabs whose custom view is a TextView change; a null tab or another view is left alone.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.setTypeface(null, selectedStyle)
    }

    /**
     * With a null typeface, TextView uses the default family in the given style, so any custom
     * font on the title is replaced.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
