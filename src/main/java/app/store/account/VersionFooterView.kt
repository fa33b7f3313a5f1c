/*
 * Footer that shows one centered line of fixed store name and version text in a full-width row
 * 50dp tall.
 */
package app.store.account

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elmerio.views.widgets.ElmerioTextView
import app.di.LayoutSize
import extensions.dpToPx
import app.layout.linearLayoutParams

class VersionFooterView(context: Context) : LinearLayout(context) {

    private val versionText = ElmerioTextView(context, null).apply {
        textSize= 16f
        gravity= Gravity.CENTER
        // Left-to-right direction keeps the version digits in order in right-to-left layouts.
        textDirection= View.TEXT_DIRECTION_LTR
        setTextColor(-0x676768)
        // Both arguments are literals, so the text is always "Demo Store Version 4.3.5".
        text= String.format("%s Version %s", "Demo Store", "4.3.5")
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

    }
    init {
        addView(versionText)
        gravity = Gravity.CENTER
        layoutParams = linearLayoutParams(LayoutSize.FILL, heightPx = dpToPx(50f))
    }
}
