package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The delivery date and time of a scheduled gift, typed as "yyyy-MM-dd hh:mm a". */
class DeliveryDateView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /** The typed date; empty until one is entered. */
    val date: String get() = text?.toString().orEmpty()
}
