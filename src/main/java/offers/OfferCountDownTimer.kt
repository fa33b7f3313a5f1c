/*
 * Drives the six countdown digits of an offer header, rewriting them on every tick from the time
 * the platform timer reports.
 */
package offers

import android.os.CountDownTimer
import com.elmerio.views.offerComponents.OfferHeaderView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Counts down to an offer's expiry on an [OfferHeaderView], every second: the six counters show
 * the two digits of the hours, minutes and seconds left. [millisInFuture] is the expiry time and
 * [baseTime] the time it started, so the time left is their difference.
 */
class OfferCountDownTimer(millisInFuture: Long, private val baseTime: Long, private val view: OfferHeaderView) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Negative differences are clamped to zero, so the counters never show a negative value.
        val left = (millisUntilFinished - baseTime).coerceAtLeast(0L)
        val hours = TimeUnit.MILLISECONDS.toHours(left)
        // Minutes and seconds are the remainders after whole hours and whole minutes; for example,
        // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 010205.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(left)
        )
        // With 100 or more hours the string is longer than six characters, and the counters show
        // only its first six.
        val digits = String.format(Locale.ENGLISH, "%02d%02d%02d", hours, minutes, seconds)
        view.binding.apply {
            counterFirst.text = digits[0].toString()
            counterSecond.text = digits[1].toString()
            counterThird.text = digits[2].toString()
            counterFourth.text = digits[3].toString()
            counterFifth.text = digits[4].toString()
            counterSixth.text = digits[5].toString()
        }
    }

    /** The counters keep the last values shown. */
    override fun onFinish() {
    }
}
