/*
 * Shows progress toward free shipping in a cart section. bindFreeShipping either fills the bar by
 * the share of the threshold the cart has reached and shows the amount still needed, or fills the
 * bar completely once free shipping applies.
 */
package app.menutheme.checkout

import android.content.res.ColorStateList

import android.view.View

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SectionDelivaryProgressBinding
import com.elmerio.models.CartModel
import com.elmerio.models.Price

import app.di.AppUtils
import app.di.LayoutSize

import utils.LayoutUtils

import data.storage.LanguageWordsPrefs

internal class FreeShippingViewHolder(val binding: SectionDelivaryProgressBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * Falls back to "SAR" when the key is missing and also when the stored value is null.
     */
    val currencySymbol = PreferenceManager.getDefaultSharedPreferences(binding.root.context).getString("current_symbol", "SAR") ?: "SAR"

    init {
        binding.root.apply {
            layoutParams =
                LayoutUtils.createLayoutParams(
                    LayoutSize.FILL,
                    LayoutSize.WRAP
                )
        }
        binding.progressBar.apply {
            progressTintList = ColorStateList.valueOf(LayoutUtils.getProgressColor())
        }
    }

    fun bindFreeShipping(freeShipping: CartModel.FreeShipping, cartTotal: Price) {
        val symbol = currencySymbol
        // Only an explicit false takes this branch; a true or null value goes to the else branch.
        if (freeShipping.hasFreeShipping == false) {
            // Each !! throws if the cart total, the remaining price or its amount is null here.
            val total = cartTotal.amount!!
            val remaining = freeShipping.remainingToFreeShipping!!
            // This is the total at which free shipping starts. For example, a total of 60 and a
            // remaining 40 give 100.
            val nextLevelPrice = remaining.amount!! + total
            binding.progressBar.progress = (total / nextLevelPrice * 100).toInt()
            // The ":amount" placeholder in the cart text is replaced with the formatted remaining
            // price. The cast throws if the entry is not a String.
            binding.tvAlert.text = AppUtils.formatText(
                (languageWords.pages.cart["free_shipping_alert"] as String).replace(
                    ":amount",
                    remaining.formatPrice(currencySymbol = symbol)
                )
            )
            binding.tvRemaining.text = AppUtils.formatAmount(nextLevelPrice, symbol)
        } else {
            // Here tvRemaining shows the threshold when a remaining price exists, and is hidden
            // otherwise.
            freeShipping.remainingToFreeShipping?.let {
                binding.tvRemaining.text = AppUtils.formatAmount(cartTotal.amount!! + it.amount!!, symbol)
            } ?: run {
                binding.tvRemaining.visibility = View.GONE
            }
            binding.tvAlert.text = languageWords.pages.cart["has_free_shipping"]
            binding.progressBar.progress = 100
        }
    }
}
