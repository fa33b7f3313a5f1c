/*
 * Shows an offer's header with a special-offer label and either an expiry-date text or a countdown
 * counter. updateOffer does all the work, and only when showTitle is true. It first links the six
 * counter views and the header in an order that depends on isRtl(), then chooses which views to
 * show from the offer's expiry date. A countdown timer is created at most once per view and kept
 * in countDownTimer, so later calls do not replace it.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.elmerio.models.SpecialOffer
import app.databinding.ViewOfferDialogHeaderBinding
import offers.OfferCountDownTimer
import data.storage.LanguageWordsPrefs
import utils.connect
import ui.createLinearLayoutParams
import app.di.DateUtils
import app.di.LayoutSize
import utils.isExpired
import utils.isRtl
import java.util.Calendar

class OfferHeaderView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * The binding is inflated without a parent, and init attaches its root with addView.
     */
    val binding = ViewOfferDialogHeaderBinding.inflate(LayoutInflater.from(context))
    /**
     * Words are loaded once at construction, so later updates to the stored words are not seen by
     * this view.
     */
    private val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    private var countDownTimer: OfferCountDownTimer? = null

    init {
        // The view sets its own layout params, which a parent that adds it with other params
        // replaces.
        layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        addView(binding.root)
    }


    fun updateOffer(offer: SpecialOffer, showTitle: Boolean) {


        // When showTitle is false, no view is changed and the previous state stays visible.
        if (showTitle) {

            if (isRtl()) {
                // reverse
                binding.apply {
                    // In RTL, the first counter is anchored to id 0 and each following counter to
                    // the one before it. The header is then linked to the sixth counter through
                    // viewHeader rather than counterContainer.
                    counterContainer.connect(
                        counterFirst.id, 0, 6, 6
                    )

                    counterContainer.connect(
                        counterSecond.id, counterFirst.id, 6, 7
                    )
                    counterContainer.connect(
                        counterThird.id, counterSecond.id, 6, 6
                    )
                    counterContainer.connect(
                        counterFourth.id, counterThird.id, 6, 7
                    )
                    counterContainer.connect(
                        counterFifth.id, counterFourth.id, 6, 6
                    )
                    counterContainer.connect(
                        counterSixth.id, counterFifth.id, 6, 7
                    )
                    viewHeader.connect(
                        counterHeader.id, counterSixth.id, 6, 6
                    )

                }
            } else {

                binding.apply {
                    // In LTR, the chain starts at the header and runs from the sixth counter down
                    // to the first.
                    counterContainer.connect(
                        counterHeader.id, 0, 6, 6
                    )

                    counterContainer.connect(
                        counterSixth.id, counterHeader.id, 6, 7
                    )
                    counterContainer.connect(
                        counterFifth.id, counterSixth.id, 6, 7
                    )
                    counterContainer.connect(
                        counterFourth.id, counterFifth.id, 6, 7
                    )
                    counterContainer.connect(
                        counterThird.id, counterFourth.id, 6, 7
                    )
                    counterContainer.connect(
                        counterSecond.id, counterThird.id, 6, 7
                    )
                    counterContainer.connect(
                        counterFirst.id, counterSecond.id, 6, 7
                    )


                }
            }

            val endBenefitDate = offer.expiryDate

            if (endBenefitDate != null) {

                binding.apply {
                    tvSpecialOffer.isVisible = true
                    // When isExpired reports true, the counter is shown instead of the date text.
                    val isExpired = isExpired(endBenefitDate)

                    if (isExpired) {
                        tvExpiryDate.isVisible = false
                        counterContainer.isVisible = true
                        val expiryMillis =
                            Calendar.getInstance().apply {
                                // The !! throws if DateUtils.parse cannot read the date string.
                                time = DateUtils.parse(endBenefitDate)!!
                            }.timeInMillis
                        // The timer is started only if none exists yet, so repeated calls keep the
                        // first timer running.
                        if (countDownTimer == null) {
                            countDownTimer =
                                OfferCountDownTimer(expiryMillis, System.currentTimeMillis(), this@OfferHeaderView)
                                    .apply { start() }
                        }

                    } else {
                        val expiryDate =
                            languageWords.common.elements["expiry_date"]
                        // The text is the translated label followed by the date as dd/MM/yyyy. If
                        // parsing fails, the template prints the word null.
                        tvExpiryDate.text =
                            "$expiryDate ${DateUtils.parse(endBenefitDate)
                                ?.let { DateUtils.format("dd/MM/yyyy", it) }}"
                        tvExpiryDate.isVisible = true

                        counterContainer.isVisible = false


                    }
                }
            } else {
                // Without an expiry date, the label, the date and the counter are all hidden.
                binding.apply {
                    tvExpiryDate.isVisible = false
                    counterContainer.isVisible = false
                    tvSpecialOffer.isVisible = false
                }



            }
        }
    }

}
