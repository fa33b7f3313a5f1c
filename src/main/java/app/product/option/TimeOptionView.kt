/*
 * Shows a time-type product option as a grey label above a bordered time input. The entered value
 * is relayed to onSetTime together with the option's id. Assigning data, or calling setData
 * (exposed to Java as showData), rebinds the label, the input's callback and any stored input
 * value.
 */
package app.product.option

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.setPadding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer
import com.elmerio.models.ProductOption
import utils.ShapeFactory
import resources.ColorResolver
import utils.LayoutUtils

class TimeOptionView(context: Context) : LinearLayoutCompat(context) {

    private val tvLabel = TextView(context).apply {
            setTextColor(Color.GRAY)
            LayoutUtils.setFontStyle(this, 1)
            val width = LayoutSize.FILL
            val height = LayoutSize.WRAP
            layoutParams = LayoutUtils.linearLayoutParams(
                width,
                height
            )
        }

    private val tvOptionTime = DateTimeInputContainer(context, null).apply {
            val borderColor = ColorResolver.getColor(context, R.color.lighter_border)
            background = ShapeFactory.createDrawable(0, 0, -1, LayoutUtils.dpToPxFloat(8f)).apply {
                if (borderColor != 0) {
                    setColor(ColorStateList.valueOf(borderColor))
                }
            }
            layoutParams = LayoutUtils.linearLayoutParams(
                LayoutSize.FILL,
                LayoutSize.WRAP
            ).apply { setMargins(0, LayoutUtils.dpToPx(8f), 0, 0) }
            setPadding(LayoutUtils.dpToPx(8f))
        }

    /**
     * Must be set before the user enters a time. The relay installed by setData calls it with !!,
     * so a null here throws when the input fires.
     */
    internal var onSetTime: ((date: String, index: Long?) -> Unit)? = null

    /** The shown option; assigning one shows it. */
    internal var data: ProductOption? = null
        set(value) {
            field = value
            setData(value)
        }

    init {
        orientation = VERTICAL
        addView(tvLabel)
        addView(tvOptionTime)
        layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * A null option still installs the relay, which then reports a null id, and it clears the
     * label.
     */
    @JvmName("showData")
    internal fun setData(option: ProductOption?) { tvOptionTime.onSetTime={date -> onSetTime!!.invoke(date ,option?.id)}
        option?.let { tvOptionTime.binding.DAT1.setData(it) }
        tvLabel.text = option?.name
        // Only a non-empty stored input replaces the shown time. Otherwise the input keeps
        // whatever it already shows.
        if (option?.inputField.isNullOrEmpty().not()) {
            tvOptionTime.setDate(option?.inputField?:"")
        }
    }
}
