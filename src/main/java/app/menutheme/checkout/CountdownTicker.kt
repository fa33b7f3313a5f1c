/*
 * Runs a countdown that ticks once a second and shows the time left in a coupon section's bound
 * views. Each tick subtracts baseMillis from the time left and splits the result into days, hours,
 * minutes and seconds. It writes each part into the holder's binding, followed by a unit word
 * looked up in holder.languageWords. When the countdown ends, it calls the same
 * holder.onTimerFinished callback that ClickAction calls.
 */
package app.menutheme.checkout

import language.LanguageUtils

import android.os.CountDownTimer
import android.view.View

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTicker(time: Long, val baseMillis: Long, val holder: CountdownViewHolder) :
    CountDownTimer(time, 1000) {
    override fun onFinish() {
        holder.onTimerFinished?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The displayed time is the remaining time shifted by the base offset
        val difference = millisUntilFinished - baseMillis
        Calendar.getInstance().timeInMillis = difference

        // Each unit is its total count minus the part already counted by the next larger unit. For
        // example, 90,061,000 ms gives 1 day; 25 hours minus 24 gives 1 hour; 1501 minutes minus
        // 1500 gives 1 minute; 90061 seconds minus 90060 gives 1 second.
        val days = TimeUnit.MILLISECONDS.toDays(difference)
        val hours = TimeUnit.MILLISECONDS.toHours(difference) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(difference).toLong()
        )
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(difference).toLong()
            )
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(difference) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(difference).toLong()
            )

        holder.binding.run {
            tvSeconds.text = String.format(
                Locale.ENGLISH,
                "$seconds\n" + LanguageUtils.getWord(holder.languageWords,"second")
            )
            tvMinutes.text = String.format(
                Locale.ENGLISH,
                "$minutes\n" + LanguageUtils.getWord(holder.languageWords,"minute")
            )
            tvHours.text =
                String.format(Locale.ENGLISH, "$hours\n" + LanguageUtils.getWord(holder.languageWords,"hour"))
            tvDays.text =
                String.format(Locale.ENGLISH, "$days\n" + LanguageUtils.getWord(holder.languageWords,"day"))
            // Fields are hidden from the largest unit down, and only while every larger unit is
            // zero. Seconds always stay shown, and this method never makes a hidden field visible
            // again.
            if ( days == 0L){
                tvDays.visibility = View.GONE
                tvDotesDays.visibility = View.GONE
                if (hours == 0L){
                    tvHours.visibility = View.GONE
                    tvDotesHours.visibility = View.GONE
                    if (minutes == 0L){
                        tvMinutes.visibility = View.GONE
                        tvDotesMinutes.visibility = View.GONE
                    }
                }
            }
        }
    }
}
