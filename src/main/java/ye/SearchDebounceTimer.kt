/*
 * A CountDownTimer that runs for 60 seconds in 1-second ticks. It rewrites the fragment's subtitle
 * on each tick and makes the resend options active when it finishes.
 */
package ye

import android.os.CountDownTimer
import com.elmerio.features.authentication.verification.VerificationFragment

/**
 * The verification screen's resend countdown: for a minute the subtitle reads [resendAfter]
 * followed by the seconds left, then the resend options get their active colors back.
 */
class SearchDebounceTimer(
    private val fragment: VerificationFragment,
    private val resendAfter: String?
) : CountDownTimer(60_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are truncated, so 45,999 ms left reads 45. A null resendAfter leaves a leading
        // space, and a missing binding skips the update.
        fragment.binding?.subtitleView?.text = "${resendAfter.orEmpty()} ${millisUntilFinished / 1000}"
    }

    override fun onFinish() {
        fragment.applyTabColors(true)
    }
}
