/*
 * Contact row view that inflates cell_contact into itself when built and fills the width. setData
 * shows a StoreAbout's icon and name in the layout's tv_contact widget.
 */
package app.menutheme.contactsheet

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.badrsystems.lahmetak.R
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextWithIconView

import app.di.AppUtils
import app.di.LayoutSize

import utils.LayoutUtils

class ContactCell(context: Context) : FrameLayout(context) {
    init {
        View.inflate(context, R.layout.cell_contact, this)
        layoutParams =
            LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    internal fun setData(settingAbout: StoreAbout) {
        // If tv_contact is not found, nothing is set. An entry with no icon passes null to
        // setIcon.
        findViewById<ElmerioTextWithIconView>(R.id.tv_contact)?.apply {
            setIcon(settingAbout.icon?.let { AppUtils.getIconDrawable(it) })
            setTitle(settingAbout.name)
        }
    }
}
