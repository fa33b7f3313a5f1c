/*
 * Builds a vertical pair for a date-type product option: a grey label above a bordered DateView. A
 * picked date is relayed to onSetDate together with the option's id. languageWords must be
 * assigned before setData, because an option with no input and no description takes its hint from
 * it.
 */
package app.product.option

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.setPadding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.timeInputView.DateView
import utils.ShapeFactory
import resources.ColorResolver
import utils.LayoutUtils

class DateOptionView(context: Context) : OptionInputContainer(context, 0) {

    lateinit var languageWords: LanguageWords
    internal var onSetDate: ((date: String, index: Long) -> Unit)? = null
    private val tvLabel: TextView = TextView(context).apply {
        LayoutUtils.setFontStyle(this, 1)
        setTextColor(Color.GRAY)
        layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    private val dvOptionDate = DateView(context, null)

    init {
        orientation = VERTICAL
        val borderColor = ColorResolver.getColor(context, R.color.lighter_border)
        // Draws a rounded 8dp shape. The border colour is applied only when the resolver returns a
        // non-zero colour; a zero result keeps the shape's default.
        dvOptionDate.background = ShapeFactory.createDrawable(0, 0, -1, LayoutUtils.dpToPxFloat(8f)).apply {
            if (borderColor != 0) {
                setColor(ColorStateList.valueOf(borderColor))
            }
        }
        dvOptionDate.setPadding(LayoutUtils.dpToPx(8f))
        dvOptionDate.layoutParams = LayoutUtils.linearLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        ).apply { setMargins(0, LayoutUtils.dpToPx(8f), 0, 0) }

        addView(tvLabel)
        addView(dvOptionDate)
        layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    override fun setData(item: ProductOption) {
        // The callback is rebuilt on every setData, so the id it reports belongs to the item bound
        // now, not to an earlier one.
        dvOptionDate.onSetDate = { date -> onSetDate?.invoke(date, item.id) }
        dvOptionDate.setData(item)

        tvLabel.text = item.name
        // required is nullable, so only an explicit true adds the red asterisk.
        if (item.required == true) {
            LayoutUtils.appendColoredText(tvLabel, " *", Color.RED)
        }
        // A stored input value takes priority over any hint. Otherwise the description becomes the
        // hint, or the localized "select_date" word when the description is null or empty.
        if (item.inputField.isNotEmpty()) {
            dvOptionDate.setText(String.format(item.inputField))
        } else {
            if (item.description.isNullOrEmpty()) {
                dvOptionDate.setHint(languageWords.pages.products["select_date"].orEmpty())
            } else {
                dvOptionDate.setHint(item.description)
            }
        }
    }
}
