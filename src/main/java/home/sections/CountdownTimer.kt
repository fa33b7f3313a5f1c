/*
 * Drives a countdown display that ticks once a second. Each tick subtracts a fixed baseTime from
 * the remaining millis and splits the result into days, hours, minutes and seconds. Every field
 * shows its number above a localized unit word from the holder's words, formatted in the English
 * locale. Leading zero units are hidden in order: days first, then hours only if days is zero,
 * then minutes only if hours is zero too.
 */
package home.sections

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import language.LanguageUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class CountdownTimer(millisInFuture: Long, val baseTime:Long, val holder: CountdownViewHolder) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // The duration shown is what remains of the countdown, less baseTime.
        val targetTime = millisUntilFinished - baseTime
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = targetTime

        val days: Long = TimeUnit.MILLISECONDS.toDays(targetTime)
        // Each unit is the total in that unit minus the whole larger units already counted. For
        // example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        val hours =
            TimeUnit.MILLISECONDS.toHours(targetTime) - TimeUnit.DAYS.toHours(
                TimeUnit.MILLISECONDS.toDays(
                    targetTime
                )
            )
        val minutes: Long =
            TimeUnit.MILLISECONDS.toMinutes(targetTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(targetTime)
            )
        val seconds: Long =
            TimeUnit.MILLISECONDS.toSeconds(targetTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(targetTime)
            )
        val words = holder.words
        holder.binding.apply {
            deliveryView.text = String.format(
                Locale.ENGLISH,
                "${seconds}\n${LanguageUtils.getWord(words,  "second")}"
            )
            tvMinutes.text = String.format(
                Locale.ENGLISH,
                "${minutes}\n${LanguageUtils.getWord(words,  "minute")}"
            )
            tvHours.text = String.format(
                Locale.ENGLISH,
                "${hours}\n${LanguageUtils.getWord(words,  "hour")}"
            )
            tvDays.text = String.format(
                Locale.ENGLISH,
                "${days}\n${LanguageUtils.getWord(words,  "day")}"
            )

            // Views hidden here are never made visible again by this class.
            if (days == 0L) {
                tvDays.visibility = View.GONE
                tvDotesDays.visibility = View.GONE
                if (hours == 0L) {
                    tvHours.visibility = View.GONE
                    tvDotesHours.visibility = View.GONE
                    if (minutes == 0L) {
                        tvMinutes.visibility = View.GONE
                        tvDotesMinutes.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Nothing happens when the countdown ends, so the last tick's text stays on screen.
     */
    override fun onFinish() {
    }
}
