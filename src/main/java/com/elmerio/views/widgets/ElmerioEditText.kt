/*
 * Styles an AppCompatEditText from attrsQuaternary: index 2 chooses edit-text style 1 over 0 and
 * index 1 turns on emphasis. No text colour flag is read.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.resources.AttributeIds
import utils.applyEmphasis
import utils.setEditTextStyle

class ElmerioEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {init {val ta = context.theme.obtainStyledAttributes(attrs,
    AttributeIds.attrsQuaternary, 0, 0)
    if (ta.getBoolean(2, false))setEditTextStyle(1)else setEditTextStyle(0)
    if (ta.getBoolean(1, false))applyEmphasis()}
}
