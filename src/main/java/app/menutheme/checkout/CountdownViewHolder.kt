/*
 * Holds a coupon section's binding for CountdownTicker, which reads its views, languageWords and
 * onTimerFinished. The timer and the callback start null and are set from outside. The root view
 * fills the width and wraps its height.
 */
package app.menutheme.checkout

import app.databinding.SectionCouponBinding

import app.di.LayoutSize
import utils.LayoutUtils
import data.storage.CurrencyPrefs
import data.storage.LanguageWordsPrefs

import androidx.recyclerview.widget.RecyclerView

class CountdownViewHolder(val binding: SectionCouponBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val formatter = CurrencyPrefs(binding.root.context)
    var timer: CountdownTicker? = null
    var onTimerFinished: (() -> Unit)? = null
    init {
        binding.root.apply {

            layoutParams =
                LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }
    }
}
