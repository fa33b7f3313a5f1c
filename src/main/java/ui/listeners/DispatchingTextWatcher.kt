/*
 * Routes TextWatcher callbacks to one behaviour chosen by kind, casting target to the type that
 * behaviour needs, so the kind and target must match. Most kinds act in afterTextChanged, while
 * kind 1 filters a country list in onTextChanged. The ValueCallback2 constructor's kind 9 reaches
 * only onTextChanged's else branch. Kinds 0 and 1 reach private members of library classes through
 * the reflection helpers.
 */
package ui.listeners

import storescope.BranchList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.SheetFragmentColorSelectionBinding as ColorPickerBinding
import app.databinding.ReviewBinding
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmailFieldBinding
import app.reflect.setPrivateField
import callbacks.ValueCallback2
import com.badrsystems.lahmetak.R
import com.google.android.material.textfield.TextInputLayout
import com.elmerio.features.ralbeZaFragment.branches.OblaTecFragment
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import filters.BranchFilter
import java.util.Locale
import ratings.ui.OpinionBinding
import utils.LayoutUtils
import app.reflect.callPrivateWith
import app.reflect.privateField

class DispatchingTextWatcher(
    private val target: Any,
    private var kind: Int,
) : TextWatcher {
    /**
     * Kind 9 matches no afterTextChanged case, so this watcher only calls onTextChange.
     */
    constructor(callback: ValueCallback2) : this(callback, 9)

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val layout = target as TextInputLayout
                // Calls the private updateLabelState, with the first flag true unless the layout
                // is restoring saved state and the second flag false.
                layout.callPrivateWith("updateLabelState", TextInputLayout::class.java, arrayOf(Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!), !(layout.privateField("restoringSavedState", TextInputLayout::class.java) as Boolean), false)
                // The counter is refreshed only while counting is enabled, and the placeholder
                // only while its private flag is set.
                if (layout.isCounterEnabled) {
                    layout.callPrivateWith("updateCounter", TextInputLayout::class.java, arrayOf(Editable::class.java), editable)
                }
                if (layout.privateField("placeholderEnabled", TextInputLayout::class.java) as Boolean) {
                    layout.callPrivateWith("updatePlaceholderText", TextInputLayout::class.java, arrayOf(Editable::class.java), editable)
                }
            }
            2 -> {}
            3 -> {
                // A null adapter skips filtering, and otherwise the whole current text is the
                // filter.
                val fragment = target as OblaTecFragment
                (fragment.scopesAdapter as BranchList?)?.let {
                    BranchFilter(it).filter(editable.toString())
                }
            }
            4 -> {
                // The limit is written before the length, so 12 typed characters show 140/12.
                editable?.toString()?.let {
                    (target as ReviewBinding).content.counterText.text = "140/${it.length}"
                }
            }
            5 -> {
                val editableString = editable.toString()
                // If the text holds anything but letters and digits, only its last character is
                // deleted, so typing ff0g leaves ff0. The delete calls this watcher again with the
                // shorter text.
                val regex = Regex("[a-zA-Z0-9]+")

                if (!regex.matches(editableString) &&
                    editable != null &&
                    editable.isNotEmpty()
                ) {
                    editable.delete(editable.length - 1, editable.length)
                }

                // ff0000 becomes #ff0000 and paints red, while empty or partial text such as ff0
                // fails to parse and leaves the colour as it was.
                val colorHex = "#$editable"
                var isColor = false
                try {
                    Color.parseColor(colorHex)
                    isColor = true
                } catch (_: Exception) {
                }

                if (isColor) {
                    (target as ColorPickerBinding).colorView.setPaintColor(
                        Color.parseColor(colorHex))
                }
            }
            6 -> {
                // The prompt hides at four or more characters and shows again below that.
                val shouldGone = editable.toString().length >= 4
                (target as OpinionBinding).binding.tvWriteOpinion.isGone = shouldGone
            }
            7 -> {
                val v = target as EmailView
                // The callback gets the validity result, and the icon turns green when the address
                // is valid and dimmed otherwise.
                v.doAfterTextChanged?.invoke(v.isValidEmail())
                (v.privateField("binding") as EmailFieldBinding?)?.statusIcon?.setTextColor(
                    LayoutUtils.getColor(
                        if (v.isValidEmail()) {
                            R.color.green
                        } else {
                            R.color.dimmed_text
                        },
                        v,
                    ),
                )
            }
            8 -> {
                val v = target as PhoneNumberView
                // Same flow as the email kind, checking the phone number.
                v.doAfterTextChanged?.invoke(v.isValidNumber())
                v.binding?.statusIcon?.setTextColor(
                    LayoutUtils.getColor(
                        if (v.isValidNumber()) {
                            R.color.green
                        } else {
                            R.color.dimmed_text
                        },
                        v,
                    ),
                )
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {
                // The country picker's own list adapter (com.hbb20.CountryCodeAdapter, not public).
                val adapter = target as RecyclerView.Adapter<*>

                // The query is lowercased and a leading plus is dropped, so +20 searches 20, and
                // getOrElse reads an empty query as a space.
                val query = sequence.toString()
                (adapter.privateField("textView_noResult") as TextView).isVisible = false

                // فلترة الدول باستخدام الاستعلام
                adapter.setPrivateField("filteredCountries",
                    adapter.callPrivateWith("getFilteredCountries", adapter.javaClass, arrayOf(String::class.java),
                        if (query.lowercase(Locale.getDefault()).getOrElse(0) { ' ' } == '+') {
                            query.lowercase(Locale.getDefault()).substring(1)
                        } else {
                            query.lowercase(Locale.getDefault())
                        },
                    ))

                // The no-result text was hidden first and is shown only when the filtered list is
                // empty.
                if ((adapter.privateField("filteredCountries") as List<*>).isEmpty()) {
                    (adapter.privateField("textView_noResult") as TextView).isVisible = true
                }
                // The clear icon hides when the query is blank after trimming spaces and control
                // characters.
                adapter.notifyDataSetChanged()
                (adapter.privateField("imgClearQuery") as View).isGone = sequence.toString().trim { it <= ' ' } == ""
            }
            // Kinds 2 to 8 ignore this callback, and any other kind needs a ValueCallback2 target.
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            else -> (target as ValueCallback2).onTextChange()
        }
    }
}
