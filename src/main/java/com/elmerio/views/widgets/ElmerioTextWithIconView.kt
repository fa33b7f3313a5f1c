/*
 * Builds a horizontal row of an ElmerioTextView title, an empty spacer view and an ElmerioIcons
 * icon, all created in code and configured in init from the attrsQuinary set. The spacer makes the
 * gap through a left margin rather than through its size, and index 5 decides whether the icon or
 * the title comes first. After init, the setters write straight to titleView and iconView, and
 * setIconPosition moves only the icon.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.di.IconPosition
import app.di.LayoutSize
import app.resources.AttributeIds
import utils.applyEmphasis
import extensions.createLayoutParams
import extensions.dpToPx
import utils.getTextColor
import utils.setEllipsize
import utils.setTextStyle

/**
 * Horizontal layout showing a title next to an icon
 */
class ElmerioTextWithIconView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0){
    val titleView = ElmerioTextView(context,null).apply{
        includeFontPadding = false ; layoutParams = createLayoutParams(LayoutSize.WRAP,LayoutSize.WRAP)
    }
    /** The title's text. */
    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    val iconView = ElmerioIcons(context,null).apply {
        gravity = Gravity.CENTER ; includeFontPadding = false
        layoutParams = createLayoutParams(LayoutSize.WRAP,LayoutSize.WRAP)
    }

    init { orientation = HORIZONTAL
        context.theme.obtainStyledAttributes(attrs,AttributeIds.attrsQuinary,0,0).apply {
            // title
            titleView.textSize = getFloat(11,14f)
            // The icon takes the same size as the title, index 11, which is 14 sp when unset.
            iconView.textSize = getFloat(11,14f)
            titleView.text = getString(9)
            if(getBoolean(6,false))titleView.setTextStyle(1) else titleView.setTextStyle(0)
            // Colour precedence: emphasis (index 2) on both views, else getTextColor() (index 1)
            // on both, else explicit colours, with index 10 for the title and black as its
            // default.
            if (getBoolean(2,false)) {
                titleView.applyEmphasis() ; iconView.applyEmphasis()
            }else{
                if (getBoolean(1,false)) {
                    titleView.setTextColor(getTextColor())
                    iconView.setTextColor(getTextColor())
                }else{
                    titleView.setTextColor(getColor(10,Color.BLACK))
                    // Must follow the title's colour so that an unset index 4 copies it.
                    iconView.setTextColor(getColor(4,titleView.currentTextColor))
                }
            }
            iconView.text = getString(3)
            val spacer = View(context)
            spacer.layoutParams = createLayoutParams(width = 0, height = 0)
            // gravity
            gravity = when(getInteger(12,-1)) {
                // Index 12 chooses START, CENTER or END. Any other value, -1 when unset, falls
                // back to index 7: true gives START | CENTER_VERTICAL and false gives CENTER.
                0 -> Gravity.START
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> if(getBoolean(7,false)) Gravity.START or Gravity.CENTER_VERTICAL
                else Gravity.CENTER
            }
            if(getBoolean(5,false)) { addView(this@ElmerioTextWithIconView.iconView) ; addView(spacer) ; addView(this@ElmerioTextWithIconView.titleView) }
            else { addView(this@ElmerioTextWithIconView.titleView) ; addView(spacer) ; addView(this@ElmerioTextWithIconView.iconView) }
            // The cast needs createLayoutParams to return a MarginLayoutParams. The margin, index
            // 0 in dp (0 when unset), is the gap between title and icon.
            val params = spacer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(dpToPx(getFloat(0,0f)), 0, 0, 0)
            spacer.layoutParams = params
            // title
            if(getBoolean(8,false))this@ElmerioTextWithIconView.titleView.paintFlags = this@ElmerioTextWithIconView.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
    internal fun getTitle(): String = titleView.text.toString()
    internal fun setTitle(title: String?) { titleView.text = title }
    internal fun setIcon(text: String?) { iconView.text = text }
    internal fun setTitleColor(@ColorInt color: Int) { titleView.setTextColor(color) }
    internal fun setIconColor(@ColorInt color: Int) { iconView.setTextColor(color) }
    internal fun setSpannableTitle(title: SpannableString) { titleView.text = title }
    /** Puts the icon before ([IconPosition.START]) or after ([IconPosition.END]) the title. */
    fun setIconPosition(position: IconPosition) {
        // Only the icon moves and the spacer keeps its place, so for START the order title,
        // spacer, icon becomes icon, title, spacer.
        removeView(iconView)
        if (position == IconPosition.START) addView(iconView, 0) else addView(iconView)
    }
    fun setTitleEllipsize(ellipsize: IconPosition) {
        titleView.run { setEllipsize(titleView,-1,1,ellipsize) }
    }
}
