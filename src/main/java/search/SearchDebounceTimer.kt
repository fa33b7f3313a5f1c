/*
 * Delays one search. The text is fixed when the timer is built, so each change needs a new timer,
 * and the old one must be cancelled.
 */
package search

import android.os.CountDownTimer

/**
 * The search field's debounce: once started it waits 500 ms (the debounce the project uses for
 * typed quantities), then reports [text] to [onChange]. Cancelling it drops the search.
 */
class SearchDebounceTimer(
    private val text: CharSequence?,
    private val onChange: (String) -> Unit
) : CountDownTimer(500L, 500L) {

    /**
     * The interval equals the duration, so ticks do no work; only onFinish acts.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        onChange(text.toString())
    }
}
