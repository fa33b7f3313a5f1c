/*
 * Wraps a date-and-time section in a LinearLayout. It keeps the strings that the DAT1 and DAT2
 * views report through onSetDate and onSetTime, and exposes them as one space-joined value;
 * setDate splits such a value and writes both parts back into the views.
 */
package com.elmerio.features.store.productOptions.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.SectionDateAndTimeBinding
import utils.LayoutUtils
import app.di.LayoutSize

class DateTimeInputContainer(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private var time: String = ""
    private var date: String = ""
    val binding: SectionDateAndTimeBinding =
        SectionDateAndTimeBinding.inflate(LayoutInflater.from(context))
    internal var onSetTime: ((String) -> Unit)? = null

    init {
        layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        addView(binding.root)

        binding.DAT1.onSetDate = {
            date = it
        }
        binding.DAT2.onSetTime = {
            time = it
        }
    }

    /**
     * The separator space is always present, even when either part was never reported.
     */
    internal fun getDate(): String = "" + date + " " + time

    internal fun setDate(date: String) {
        // With limit = 2 the split happens at the first space only, so "a b c" gives date "a" and
        // time "b c"; input with no space leaves the fields and the views unchanged.
        val dateTime = date.split(" ".toRegex(), limit = 2)
        if (dateTime.size > 1) {
            this.date = dateTime[0]
            time = dateTime[1]
            binding.DAT1.setText(this.date)
            binding.DAT2.setText(time)
        }
    }


}
