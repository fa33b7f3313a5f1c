/*
 * Styles an AppCompatCheckBox from the attrsQuaternary flags: index 2 picks text style 1 over 0,
 * index 1 adds emphasis, and index 0 applies getTextColor(). It also tints the box with
 * getTextColor() for the enabled state.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.resources.AttributeIds
import utils.applyEmphasis
import utils.getTextColor
import utils.setTextStyle

class ElmerioCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsQuaternary, 0, 0).apply {
            if (getBoolean(2, false))
                setTextStyle(1)
            else
                setTextStyle(0)
            if (getBoolean(1, false))
                applyEmphasis()
            if (getBoolean(0, false))
                setTextColor(getTextColor())
            supportButtonTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(getTextColor())
            )
        }
        // Set after the super constructor has applied the XML attributes, so it replaces any
        // textAlignment given there.
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}
