/*
 * Extends PromotionBadgeView with styling read from the attrsQuaternary set: index 2 chooses text
 * style 1 over 0, index 1 turns on emphasis, and index 0 applies the colour from getTextColor().
 * All three flags default to false.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import app.resources.AttributeIds
import components.PromotionBadgeView
import utils.applyEmphasis
import utils.getTextColor
import utils.setTextStyle

open class ElmerioAutoTextSizeView(context: Context, attrs: AttributeSet?) : PromotionBadgeView(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsQuaternary, 0, 0).apply {
            if (getBoolean(2, false)) {
                setTextStyle(1)
            } else {
                setTextStyle(0)
            }
            if (getBoolean(1, false))
                applyEmphasis()
            if (getBoolean(0, false))
                setTextColor(getTextColor())
        }
    }
}
