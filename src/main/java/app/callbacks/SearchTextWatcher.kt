/*
 * Debounces search input. lastText and debounceTimer are Ref holders shared with whoever created
 * this watcher. Each real change swaps the trailing icon and restarts a SearchDebounceTimer that
 * later passes the text to onChange.
 */
package app.callbacks

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import kotlin.jvm.internal.Ref
import search.SearchDebounceTimer

class SearchTextWatcher(
    private val lastText: Ref.ObjectRef<String>,
    private val searchView: CustomSearchView,
    private val debounceTimer: Ref.ObjectRef<CountDownTimer?>,
    private val onChange: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A change whose text equals the last seen text is ignored and does not restart the timer.
        if (lastText.element != s.toString()) {
            lastText.element = s.toString()
            val text = s.toString()
            if (text.isEmpty())
                // The icon shows one glyph while the field is empty and another once it has text.
                searchView.binding.trailingIcon.text = "\uEF09"
            else searchView.binding.trailingIcon.text = "\uEA47"

            // The pending timer is cancelled before it is replaced, so only the newest one can
            // call onChange.
            debounceTimer.let {
                it.element?.cancel()
                it.element = SearchDebounceTimer(s, onChange)
                it.element?.start()
            }
        }
    }
}
