/*
 * Enabled from creation, so it swallows every back press until it is disabled or removed.
 */
package callbacks

import androidx.activity.OnBackPressedCallback

/** Back-press callback that consumes the back press, so the sign-in host can't be left with back. */
class BackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}
