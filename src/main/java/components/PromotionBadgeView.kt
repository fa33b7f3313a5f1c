/*
 * Text view whose text shrinks uniformly to fit, from its current size down to a floor given in
 * sp.
 */
package components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Text view whose text can shrink to fit it, base of ElmerioAutoTextSizeView.
 */
open class PromotionBadgeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** Lets the text shrink from its current size down to [minTextSize] sp so it fits. */
    fun setMinTextSize(minTextSize: Int) {
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize.toFloat(), resources.displayMetrics).toInt()
        // The top of the range stays at least one pixel above the floor: a 12 px text with a 14 px
        // floor gets a 14 to 15 px range in 1 px steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, minSize, maxOf(textSize.toInt(), minSize + 1), 1, TypedValue.COMPLEX_UNIT_PX
        )
    }
}
