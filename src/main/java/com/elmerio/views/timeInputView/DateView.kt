/*
 * Product option input that shows a tappable date text. A tap opens a DatePickerDialog on today's
 * date, and the chosen date is formatted by formatDate, kept in date, shown in the text and passed
 * to onSetDate. setHint and setText change only the displayed text, not date.
 */
package com.elmerio.views.timeInputView

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import app.di.LayoutSize
import common.formatDate
import extensions.alignCenter
import extensions.dp
import extensions.layoutParamsOf
import java.util.Calendar
import app.product.option.OptionInputContainer

class DateView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null)

    : OptionInputContainer(context, attrs, 5),
    DatePickerDialog.OnDateSetListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var languageWords: LanguageWords

    var productOption: ProductOption? = null

    private val dateView: TextView = TextView(context).apply {
        alignCenter(0)
        setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
        setHintTextColor(Color.LTGRAY)
        hint = languageWords.pages.products["select_date"]
        includeFontPadding = false
        setPadding(0, 2f.dp, 0, 2f.dp)
        gravity = Gravity.CENTER
        textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
        layoutParams = layoutParamsOf(LayoutSize.FILL, LayoutSize.WRAP)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(dateView)
        dateView.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The dialog reports the pick back through onDateSet because this view is its
            // listener.
            DatePickerDialog(
                context, this@DateView,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker's month is zero-based (0 for January) and is passed to formatDate unchanged.
        date = formatDate(year, month, day)
        dateView.text = date
        onSetDate?.invoke(date)
        dateView.invalidate()
    }

    // Only stores the option; nothing in this view reads it.
    internal override fun setData(option: ProductOption) {
        productOption = option
    }

    internal var onSetDate: ((String) -> Unit)? = null

    internal fun setHint(text: String) {
        dateView.hint = text
    }

    internal fun setText(text: String) {
        dateView.text = text
    }

    // Empty until a date is picked; setText does not change it.
    internal var date: String = ""

}
