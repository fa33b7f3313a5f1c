/*
 * Draws a five-slot bottom tab strip whose indicator shapes follow the tab bar design in AppData.
 * On construction it inflates its layout and aligns and sizes the five bg views for the
 * Background, Dash, Dot or Line design, or hides the container for any other value. It then
 * highlights tab 0. Afterwards, setTabBackground moves the highlight and setTabsSize hides unused
 * slots, and both work on the same five views.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import extensions.dpToPx
import utils.dpToPxFloat
import app.databinding.ViewCustomBackgroundBottomTabsBinding
import utils.ShapeFactory
import app.callbacks.BaseCellView

class CustomBackgroundBottomTabsView(context: Context, attrs: AttributeSet?) :
    BaseCellView(context, attrs, 1) {
    lateinit var appData: AppData
    val binding: ViewCustomBackgroundBottomTabsBinding?

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCustomBackgroundBottomTabsBinding.inflate(inflater, this, true)
        // Each design sets the container gravity and a sizing helper; Dot uses the 30 by 1.5 dp
        // bar helper and Line the 6 by 6 dp one.
        when (appData.tabBar?.elementDesign) {
            TabBar.TabBarDesign.Background -> binding?.apply {
                bottomNavigationContainer.gravity = Gravity.CENTER
                setBackgroundMode(bg0)
                setBackgroundMode(bg1)
                setBackgroundMode(bg2)
                setBackgroundMode(bg3)
                setBackgroundMode(bg4)
            }

            TabBar.TabBarDesign.Dash -> binding?.apply {
                bottomNavigationContainer.gravity = Gravity.TOP
                setDashTopMode(bg0)
                setDashTopMode(bg1)
                setDashTopMode(bg2)
                setDashTopMode(bg3)
                setDashTopMode(bg4)
            }

            TabBar.TabBarDesign.Dot -> binding?.apply {
                bottomNavigationContainer.gravity = Gravity.BOTTOM
                val params = bottomNavigationContainer.layoutParams as? ViewGroup.MarginLayoutParams
                // Dot keeps the indicators 10 dp above the bottom edge; Line below uses 6 dp.
                params?.setMargins(0, 0, 0, dpToPx(10f))
                bottomNavigationContainer.layoutParams = params
                setDashBottomMode(bg0)
                setDashBottomMode(bg1)
                setDashBottomMode(bg2)
                setDashBottomMode(bg3)
                setDashBottomMode(bg4)
            }

            TabBar.TabBarDesign.Line -> binding?.apply {
                bottomNavigationContainer.gravity = Gravity.BOTTOM
                val params = bottomNavigationContainer.layoutParams as? ViewGroup.MarginLayoutParams
                params?.setMargins(0, 0, 0, dpToPx(6f))
                bottomNavigationContainer.layoutParams = params
                setBottomMode(bg0)
                setBottomMode(bg1)
                setBottomMode(bg2)
                setBottomMode(bg3)
                setBottomMode(bg4)
            }

            else -> binding?.bottomNavigationContainer?.visibility = View.GONE
        }
        // Tab 0 starts selected; a missing tab bar or colour falls back to black.
        setTabBackground(0, appData.tabBar?.selectedTabColor?.toInt() ?: Color.BLACK)
    }

    /**
     * Clears all five backgrounds, then gives only the chosen slot a rounded 8 dp drawable;
     * setTabBackground(2, red) paints bg2 red and leaves the rest bare, while an index outside
     * 0..4 leaves every tab cleared.
     */
    fun setTabBackground(selectedTab: Int, selectedTabColor: Int) {
        val radius: Float = dpToPxFloat(8f)
        val backgroundColor: Int = selectedTabColor
        //create selected tab drawable
        val selectedTabDrawable = ShapeFactory.createDrawable(0, 0, -1, radius)
        // A colour of 0 skips tinting, so the drawable keeps whatever fill ShapeFactory gave it.
        if (backgroundColor != 0) {
            selectedTabDrawable.setColor(ColorStateList.valueOf(backgroundColor))
        }
        //reset tabs backgrounds
        binding?.apply {
            bg0.background = null
            bg1.background = null
            bg2.background = null
            bg3.background = null
            bg4.background = null
        }
        when (selectedTab) {
            0 -> binding?.bg0?.background = selectedTabDrawable
            1 -> binding?.bg1?.background = selectedTabDrawable
            2 -> binding?.bg2?.background = selectedTabDrawable
            3 -> binding?.bg3?.background = selectedTabDrawable
            4 -> binding?.bg4?.background = selectedTabDrawable
        }

    }

    /**
     * A 52 by 36 dp pill that the selected-tab drawable fills.
     */
    private fun setBackgroundMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = dpToPx(52f)
            height = dpToPx(36f)
        }
        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background) {
            view.alpha = 0.25f
        }
    }

    private fun setBottomMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = dpToPx(6f)
            height = dpToPx(6f)
        }
    }

    private fun setDashBottomMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = dpToPx(30f)
            height = dpToPx(1.5f)
        }
    }

    /**
     * Only the width changes to 44 dp; the height stays as laid out.
     */
    private fun setDashTopMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = dpToPx(44f)
        }
    }

    /**
     * Shows the first size slots and hides the rest: size 3 shows bg0 to bg2, 0 or less hides all,
     * and above 5 shows all five.
     */
    internal fun setTabsSize(size: Int) {
        binding?.apply {
            bg0Container.isVisible = size >= 1
            bg1Container.isVisible = size >= 2
            bg2Container.isVisible = size >= 3
            bg3Container.isVisible = size >= 4
            bg4Container.isVisible = size >= 5
        }
    }
}
