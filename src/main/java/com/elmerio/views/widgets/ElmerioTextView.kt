/*
 * Styles an AppCompatTextView from attrsQuaternary: index 2 picks text style 1 over 0, index 1
 * adds emphasis, and index 0 applies getTextColor().
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.AttributeIds
import utils.applyEmphasis
import utils.getTextColor
import utils.setTextStyle

open class ElmerioTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {init {val ta = context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsQuaternary, 0, 0)
    if (ta.getBoolean(2, false))setTextStyle(1)else setTextStyle(0)
    if (ta.getBoolean(1, false))applyEmphasis()
    if (ta.getBoolean(0, false)) setTextColor(getTextColor())
    // Indexes 5 and 4 add underline and strike-through with OR, which keeps any flags already set.
    if (ta.getBoolean(5,false))paintFlags=paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
    if (ta.getBoolean(4,false))paintFlags=paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)}}
