/*
 * A text view drawn in the typeface that getFont loads for the given name, with the
 * attrsQuaternary emphasis (index 1) and getTextColor() (index 0) flags. No text style flag is
 * read.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.AttributeIds
import com.elmerio.models.appArchitecture.enums.getFont
import utils.applyEmphasis
import utils.getTextColor

open class ElmerioIcons(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = context.getFont("sallaicons.ttf")
        val ta = context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsQuaternary, 0, 0)
        if (ta.getBoolean(1,false))applyEmphasis()
        if (ta.getBoolean(0,false))setTextColor(getTextColor())
    }
}
