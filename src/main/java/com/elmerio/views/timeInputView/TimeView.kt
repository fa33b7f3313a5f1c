/*
 * Product option input that shows a tappable time text. A tap opens a 12-hour TimePickerDialog set
 * to the current time. onTimeSet turns the chosen hour and minute into "h:mm AM/PM" text, which is
 * shown and passed to onSetTime.
 */
package com.elmerio.views.timeInputView

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import app.di.LayoutSize
import extensions.alignCenter
import extensions.dp
import extensions.layoutParamsOf
import java.util.Calendar
import app.product.option.OptionInputContainer

class TimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OptionInputContainer(context, attrs, 6), TimePickerDialog.OnTimeSetListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var languageWords: LanguageWords

    private val timeView: TextView = TextView(context).apply {
        alignCenter(0)
        setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
        setHintTextColor(Color.LTGRAY)
        gravity = Gravity.CENTER
        textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
        // Forced left-to-right so "h:mm AM" keeps its order in right-to-left layouts.
        textDirection = View.TEXT_DIRECTION_LTR
        includeFontPadding = false
        setPadding(0, 2f.dp, 0, 2f.dp)
        hint = languageWords.pages.products["select_time"]
        layoutParams = layoutParamsOf(LayoutSize.FILL, LayoutSize.WRAP)
    }


    init {
        timeView.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The last argument, false, opens the dialog in 12-hour mode.
            TimePickerDialog(
                context, this@TimeView,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            ).show()
        }
        orientation = HORIZONTAL
        addView(timeView)
    }


    override fun onTimeSet(p0: TimePicker?, hour: Int, minute: Int) {
        // A Calendar with the picked hour of day set is used to derive the AM/PM marker and the
        // 12-hour value.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        val ampm = when {
            calendar.get(Calendar.AM_PM) == Calendar.AM -> {
                "AM"
            }
            calendar.get(Calendar.AM_PM) == Calendar.PM -> {
                "PM"
            }
            else -> {
                ""
            }
        }
        // HOUR is 0 at midnight and at noon and is shown as 12. For example, 0:05 gives "12:05 AM"
        // and 13:30 gives "1:30 PM". Only the minute is padded to two digits, not the hour.
        val hour = if (calendar.get(Calendar.HOUR) == 0) "12" else calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE).toString().padStart(2, '0')
        val time = "$hour:$minute $ampm"
        timeView.text = time
        onSetTime?.invoke(time)
    }


    /**
     * Receives the same formatted text that is shown in the view.
     */
    internal var onSetTime: ((String) -> Unit)? = null

    internal fun setHint(text: String) {
        timeView.hint = text
    }

    /**
     * Changes only the shown text and doesn't call onSetTime.
     */
    internal fun setText(text: String) {
        timeView.text = text
    }

}
