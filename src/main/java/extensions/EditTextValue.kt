package extensions

import android.widget.EditText

/** The text typed in this field, as the form fields of the gifting sheet read it ("" when none). */
val EditText.value: String get() = text?.toString().orEmpty()
