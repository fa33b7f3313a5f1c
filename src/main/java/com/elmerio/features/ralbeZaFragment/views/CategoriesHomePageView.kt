/*
 * Horizontal tab strip of store categories. setData rebuilds the shared categories list, an
 * optional leading entry named after the Home tab followed by the given categories, and adds one
 * text tab for each named entry. The selection listener recolors the tab text and reports the
 * category at the selected position through onnTabSelected. After each rebuild, the first tab is
 * selected and scrolled into view on the main looper.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import base.BaseView
import com.google.android.material.tabs.TabLayout
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding.ViewCategoriesHomePageBinding as CategoriesHomePageBinding
import utils.LayoutUtils

class CategoriesHomePageView(
    context: Context,
    attrs: AttributeSet?
) : BaseView(
    context,
    attrs,
    3
) {
    lateinit var appData: AppData

    internal var onnTabSelected: ((StoreCategory, Int) -> Unit)? = null

    private val binding: CategoriesHomePageBinding?

    private val categories = arrayListOf<StoreCategory>()

    init {
        binding =
            CategoriesHomePageBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.apply {

            progressBar?.setBackgroundColor(appData.appBar?.bg?.toInt() ?: Color.WHITE)
            tabLayout?.setBackgroundColor(appData.appBar?.bg?.toInt() ?: Color.WHITE)

            // The indicator uses the same selected color as the selected tab's text, so the two
            // always match; white is used when no color is set.
            tabLayout?.setSelectedTabIndicatorColor(appData.assistantBar?.categoryBar?.selectedItemColor?.toInt()
                ?: Color.WHITE)

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tapping the tab that is already selected does not call onnTabSelected again.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.apply {
                        // The cast holds because setData sets every customView to a ElmerioTextView.
                        this as ElmerioTextView
                        setTextColor(appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                            ?: Color.WHITE)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.apply {
                        this as ElmerioTextView
                        setTextColor(appData.assistantBar?.categoryBar?.selectedItemColor?.toInt()
                            ?: Color.WHITE)
                    }
                    // A position past the end of the list returns after recoloring, without
                    // calling onnTabSelected.
                    val data = if (tab.position < categories.size)
                        categories[tab.position]
                    else return

                    onnTabSelected?.invoke(data, tab.position)
                }

            })

        }

    }

    internal fun setData(
        data: ArrayList<StoreCategory>
    ) {

        binding?.apply {

            tabLayout?.apply {
                removeAllTabs()

                // Cleared on every call so that repeated setData calls do not pile up entries.
                categories.clear()
                // With a Home tab titled "All" and data [Meat, Fish], the list becomes All, Meat,
                // Fish; the All entry is a StoreCategory holding only a name and is reported at
                // position 0.
                appData.tabBar?.tabs?.firstOrNull {
                    it.type == ScreenType.Home
                }?.let {
                    it.text?.let { text ->
                        categories.add(
                            StoreCategory().apply {
                                name = text
                            }
                        )
                    }
                }

                categories.addAll(data)
                categories.forEach {
                    // An entry with a null name stays in the list but gets no tab.
                    it.name?.let { categoryName ->
                        val tab = newTab()
                        tab.customView = ElmerioTextView(context, null).apply {
                            id = View.generateViewId()
                            text = categoryName
                            gravity = android.view.Gravity.CENTER
                            includeFontPadding = false
                            textSize = 14f
                            setTextColor(
                                appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                                    ?: Color.WHITE
                            )

                            val padding = LayoutUtils.dpToPx(5f)
                            setPadding(
                                padding,
                                0,
                                padding,
                                0
                            )

                            LayoutUtils.applyTabStyle(this, 0)

                        }

                        // TabLayout selects the first tab added to an empty layout, so
                        // onTabSelected already fires for position 0 during this loop.
                        addTab(tab)

                    }
                }

                // Runs after the current main-thread work, once every tab is added. If the first
                // tab is already selected, select() only reaches onTabReselected, which does
                // nothing, so no second callback follows.
                Handler(Looper.getMainLooper()).postDelayed({
                    selectFirstTab()
                }, 0L)
            }

        }

    }

    private fun TabLayout.selectFirstTab() {
        val firstTab = this.getTabAt(0)
        firstTab?.select()
        // Moves the indicator and the scroll position to the start even when getTabAt(0) returns
        // null.
        this.setScrollPosition(0, 0f, true)
    }

}
