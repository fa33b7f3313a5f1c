/*
 * Horizontal row of TabItemView tabs on a rounded gray background, built by setTitles. Each tab's
 * view id is its index, so a click passes that index to selectTab. selectTab restyles all tabs,
 * highlights the chosen one, saves the matching list type in the default SharedPreferences and
 * notifies argTabItemClick.
 */
package com.elmerio.views.tapView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.google.gson.Gson
import com.elmerio.models.appArchitecture.enums.getFont
import extensions.dp
import extensions.resolveColor
import utils.ShapeFactory
import storage.ListType
import storage.ListTypeStore
import tabs.TabItemView

/**
 * Row of tabs built from a list of titles with [setTitles].
 * Listen to selection changes through [argTabItemClick].
 */
class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val DEFAULT_SELECTED: Int = 0
    }

    /**
     * Tabs in display order; a tab's index here equals its view id and its position.
     */
    internal val items: ArrayList<TabItemView> = arrayListOf()
    internal var argTabItemClick: ((Int) -> Unit)? = null
    /**
     * Changed only by selectTab and by the keepSelected path of setTitles.
     */
    internal var currentPosition: Int = DEFAULT_SELECTED

    init {
        orientation = HORIZONTAL
        val color = resolveColor(R.color.gray_EA, this)
        background = ShapeFactory.createDrawable(0, 0, -1, 8f.dp.toFloat()).apply {
            if (color != 0) {
                setColor(ColorStateList.valueOf(color))
            }
        }
    }

    fun setTitles(
        titles: ArrayList<String?>, iconStyle: Boolean = false, keepSelected: Boolean = false
    ) {
        titles.forEachIndexed { index, title ->
            TabItemView(context).apply {
                // onClick reads this id back as the tab position.
                id = index
                if (iconStyle) {
                    typeface = context.getFont("sallaicons.ttf")
                    textSize = 15f
                    setPadding(16f.dp, 8f.dp, 16f.dp, 8f.dp)
                }
                text = title
                setOnClickListener(this@TabView)
                addView(this)
                items.add(this)
            }
        }

        // keepSelected restores the tab from the stored list type: Vertical selects tab 0,
        // anything else selects tab 1 and sets currentPosition to 1, so a later click on tab 1 is
        // ignored. Without keepSelected tab 0 is selected.
        if (!keepSelected) {
            items[DEFAULT_SELECTED].select()
        } else {
            if (ListTypeStore(context).getType() == ListType.Vertical) {
                items[0].select()
            } else {
                items[1].select()
                currentPosition = 1
            }
        }
    }

    override fun onClick(item: View?) {
        item?.id?.let {
            selectTab(it)
        }
    }

    fun selectTab(position: Int) {
        // Choosing the tab that is already selected does nothing: no restyle, no save and no
        // callback.
        if (currentPosition != position) {

            // Every tab is reset to black text on the gray shape before the chosen one is
            // selected, so only one shows as selected.
            for (index in items) {
                index.setTextColor(Color.BLACK)
                val color = resolveColor(R.color.gray_EA, index)
                index.background = ShapeFactory.createDrawable(0, 0, -1, 8f.dp.toFloat()).apply {
                    if (color != 0) {
                        setColor(ColorStateList.valueOf(color))
                    }
                }
            }

            items[position].select()

            // Tab 0 maps to Vertical and every other index to Horizontal; the enum is stored as
            // JSON under "list_type".
            val listType = if (position == 0) ListType.Vertical else ListType.Horizontal
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPreferences.edit().putString("list_type", Gson().toJson(listType)).apply()

            currentPosition = position
            argTabItemClick?.invoke(position)
        }
    }

}
