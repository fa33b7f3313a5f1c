/*
 * Renders a bank-offer card. The constructor styles the card and builds the offers grid once, and
 * bind() then fills it from a list of BankOffer. With one offer, bind shows that offer's name, a
 * preview message with its discount highlighted, the bank logo and a horizontal row of its payment
 * methods. With two or more offers, it shows a shared localized title and message and pushes every
 * offer into the grid adapter. Localized words are read once when the holder is created and reused
 * on every bind.
 */
package app.product.sections

import adapters.BankPaymentMethodsAdapter
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBankOfferBinding
import app.di.LayoutSize
import utils.isTablet
import adapters.PaymentMethodAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.models.BankOffer
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import extensions.createLayoutParams
import utils.LayoutUtils
import extensions.dpToPx
import extensions.loadImage
import extensions.resolveColor
import utils.ShapeFactory

class BankOfferViewHolder(val binding: SectionBankOfferBinding, withoutMargins: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded from storage once per holder. bind reads the multi-offer title and message keys from
     * it.
     */
    val words: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * Created once and reused by every bind that has more than one offer, so its data is replaced,
     * not re-created.
     */
    val offersAdapter = PaymentMethodAdapter(2)

    init {
        val root = binding.root
        root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // withoutMargins lets a caller drop the 12dp horizontal and 16dp vertical outer margins,
        // leaving the card flush with its parent.
        if (!withoutMargins) {
            val verticalMargin = dpToPx(16f)
            val horizontalMargin = dpToPx(12f)
            (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin
            )
        }

        val bgColor: Int = resolveColor(R.color.white, root)
        val strokeColor = resolveColor(R.color.light_border, root)
        // ShapeFactory.createDrawable builds the rounded, stroked background: a 1.5dp border at an 8dp corner radius.
        val bgDrawable: GradientDrawable = ShapeFactory.createDrawable(0, dpToPx(1.5f), strokeColor, LayoutUtils.dpToPxFloat(8f))
        // A resolved color of 0 is treated as no color, so the drawable keeps whatever fill
        // ShapeFactory gave it.
        if (bgColor != 0) bgDrawable.setColor(ColorStateList.valueOf(bgColor))
        root.background = bgDrawable

        binding.rvBankOffers.adapter = offersAdapter
        // The column count follows the device class: 4 columns on tablets, 3 otherwise.
        val gridLayoutManager = GridLayoutManager(
            binding.rvBankOffers.context,
            if (binding.rvBankOffers.context.isTablet()) 4 else 3
        )
        binding.rvBankOffers.layoutManager = gridLayoutManager
        val spacing = dpToPx(4f)
        // Added in init rather than in bind, so the 4dp spacing is applied once instead of
        // stacking one more decoration on each rebind.
        binding.rvBankOffers.addItemDecoration(
            SpacingItemDecoration(left = spacing, top = spacing, right = spacing, bottom = spacing)
        )
    }

    /**
     * A null list returns without touching any view, leaving whatever the previous bind showed.
     */
    fun bind(data: ArrayList<BankOffer>?) {
        data?.let { offers ->
            val offersCount = offers.size
            // Exactly one offer takes the single-offer path; two or more take the grid path, for
            // example 3 offers make isMultipleOffers true.
            val isSingleOffer = offersCount <= 1
            val isMultipleOffers = !isSingleOffer

            // For several offers, the message is a fixed localized string looked up by key rather
            // than built from any offer.
            val messageText: CharSequence? = if (isMultipleOffers) {
                (words.pages.offer as Map<String, CharSequence>)["multiple_bank_offers_message"]
            } else {
                val offerPreviewText = offers[0].messagePreview!!
                val discountAmount = offers[0].getDiscountAmount
                val percentageSymbol = "%"
                // The amount is converted through Double to Int, so the fraction is truncated; for
                // example, 15.7 becomes "15%".
                val discountText = "${discountAmount?.toDouble()?.toInt()}${percentageSymbol}"

                // Highlight the discount that replaces the ":discount" placeholder
                if (offerPreviewText.contains(":discount")) {
                    val replaced = offerPreviewText.replace(":discount", discountText)
                    val spannable = SpannableStringBuilder(replaced)
                    // The spans cover the first occurrence of the discount text. For example,
                    // "Save :discount now" with 20 becomes "Save 20% now", with spans from index 5
                    // to 8.
                    val startIndex = replaced.indexOf(discountText)
                    val endIndex = startIndex + discountText.length
                    // All three spans (red color, bold, 1.1x size) share one range.
                    // EXCLUSIVE_EXCLUSIVE keeps them from growing when text is inserted at either
                    // edge.
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.red)),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        RelativeSizeSpan(1.1f),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable
                } else {
                    // Without the placeholder, the preview is shown as plain text with no
                    // highlighting.
                    offerPreviewText
                }
            }
            binding.messageView.text = messageText

            // The title follows the same split: a shared localized title for several offers, and
            // the offer's own name for one.
            binding.titleView.text = if (isMultipleOffers) {
                (words.pages.offer as Map<String, CharSequence>)["multiple_bank_offers_title"]
            } else {
                offers[0].name
            }

            with(binding.bankOffer) {
                // This single-offer panel and rvBankOffers below are switched by the same flag, so
                // exactly one of them is visible after a bind.
                layoutBankOffer.visibility = if (isSingleOffer) View.VISIBLE else View.GONE
                // The discount value view is hidden on every bind, whatever the number of offers.
                tvDiscountValue.visibility = View.GONE

                if (!isMultipleOffers) {
                    ivBankLogo.loadImage(offers[0].bank?.logo)
                }

                if (!isMultipleOffers) {
                    // A fresh adapter is set on every bind; the spacing decoration is added only
                    // once per holder.
                    val bankPaymentAdapter = BankPaymentMethodsAdapter()
                    bankPaymentAdapter.setHasStableIds(true)
                    // A new horizontal LinearLayoutManager replaces the previous one on each
                    // single-offer bind.
                    rvPaymentMethods.layoutManager = LinearLayoutManager(
                        rvPaymentMethods.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    val spacingHorizontal = dpToPx(3f)
                    val spacingVertical = dpToPx(3f)
                    if (rvPaymentMethods.itemDecorationCount == 0) {
                        rvPaymentMethods.addItemDecoration(
                            SpacingItemDecoration(
                                left = spacingHorizontal,
                                top = spacingVertical
                            )
                        )
                    }
                    rvPaymentMethods.adapter = bankPaymentAdapter

                    val paymentMethods = offers[0].paymentMethods
                    // Null payment methods hide the row, while an empty list still leaves it
                    // visible.
                    if (paymentMethods != null) {
                        val advancedAdapter: BankPaymentMethodsAdapter = bankPaymentAdapter
                        advancedAdapter.setData(paymentMethods)
                        advancedAdapter.notifyDataSetChanged()
                        rvPaymentMethods.visibility = View.VISIBLE
                    } else {
                        rvPaymentMethods.visibility = View.GONE
                    }
                }
            }

            binding.rvBankOffers.visibility = if (isSingleOffer) View.GONE else View.VISIBLE
            // Only the multi-offer path refreshes the grid adapter; a single-offer bind leaves the
            // grid's old data in place but hidden.
            if (isMultipleOffers) {
                val advancedAdapter: PaymentMethodAdapter = offersAdapter
                advancedAdapter.setData(offers)
                advancedAdapter.notifyDataSetChanged()
            }
        }
    }
}
