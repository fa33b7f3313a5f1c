/*
 * A text view preset with a direction-dependent icon glyph, a 16 sp text size and a fixed grey
 * colour.
 */
package app.widgets

import android.content.Context
import android.util.AttributeSet
import app.di.AppUtils
import com.elmerio.views.widgets.ElmerioTextView
import java.util.Locale

/**
 * The arrow glyph at the end of a settings row, in the icon font: it points left in Arabic and
 * right in the other languages.
 */
class ArrowIconView(context: Context, attrs: AttributeSet?) : ElmerioTextView(context, attrs) {
    init {
        // The language is read once at creation, so a locale change only affects views created
        // afterwards.
        text = if (Locale.getDefault().language == "ar") AppUtils.iconText(60005) else AppUtils.iconText(60008)
        textSize = 16f
        setTextColor(0xff8a8a8a.toInt())
    }
}
