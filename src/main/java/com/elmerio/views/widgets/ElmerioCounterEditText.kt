/*
 * An EditText that styles itself from attrsQuaternary and keeps its text from dropping below a
 * minimum length by resetting short text to "1".
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import app.resources.AttributeIds
import utils.applyEmphasis
import utils.setEditTextStyle

class ElmerioCounterEditText(context: Context, attrs: AttributeSet?) :
    EditText(context, attrs) {
    var withMinLength = 0
    init {
        context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsQuaternary, 0, 0).apply {
            if (getBoolean(2, false))
                setEditTextStyle(1)
            else
                setEditTextStyle(0)
            if (getBoolean(1, false))
                applyEmphasis()
            withMinLength = getInt(3, 0)
        }
    }
    /**
     * With withMinLength 2, clearing the field calls setText("1"), which re-enters here; "1" is
     * still short but equals "1", so super runs. At 0, the default, all text passes.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (text.length >= withMinLength)
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        else if (text.toString() != "1")
            setText("1")
        else
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }
}
