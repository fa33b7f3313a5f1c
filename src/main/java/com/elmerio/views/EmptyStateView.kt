/*
 * Shows an empty state with an icon, a title and a message. When attrs is present, the first
 * values come from the XML attributes, and the setters below replace the texts later.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import common.clicks
import common.getLocalizedString
import app.databinding.EmptyStateBinding
import app.resources.AttributeIds

class EmptyStateView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Attribute indexes refer to positions in AttributeIds.attrsPrimary, so the order of that
     * array must not change.
     */
    val binding =
        EmptyStateBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Without attrs the layout keeps its own defaults.
            if (attrs != null) {
                val styledAttr = context.theme.obtainStyledAttributes(
                    attrs, AttributeIds.attrsPrimary,
                    0, 0
                )

                // A missing dimension at index 2 gives a text size of 0.
                tvIcon.textSize = styledAttr.getDimension(2, 0f)
                tvTitle.setTextColor(
                    styledAttr.getColor(
                        6,
                        Color.BLACK
                    )
                )
                tvTitle.text = styledAttr.getString(5)
                tvEmptyStateMessage.text = styledAttr.getString(4)
                // The boolean at index 0 hides the message when true; a missing value leaves the
                // message shown.
                tvEmptyStateMessage.visibility =
                    if (styledAttr.getBoolean(
                            0,
                            false
                        )
                    ) View.GONE else View.VISIBLE
                // A nonzero int at index 1 is passed to getLocalizedString for the icon; otherwise
                // the string at index 3 is used, or an empty string when it is absent.
                if (styledAttr.getInt(1, 0) != 0) {
                    tvIcon.text = getLocalizedString(
                        styledAttr.getInt(1, 0)
                    )
                } else
                    tvIcon.text = styledAttr.getString(3) ?: ""

            }
            rootLayout.clicks { }
        }


    fun setIcon(message: String) {
        binding.tvIcon.text = message
    }

    fun setTextTitle(title: String?) {
        binding.tvTitle.text = title
    }


    fun setTextMessage(message: String) {
        binding.tvEmptyStateMessage.text = message
    }


}
