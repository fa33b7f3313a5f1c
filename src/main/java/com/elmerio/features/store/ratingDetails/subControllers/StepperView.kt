/*
 * Draws a three-step progress bar for rating an order, with store, shipping and products labels
 * read once from the stored language words. A caller passes the order's rating details to
 * setupSteps and then moves the bar forward with setStatus. setStatus restyles each step's label
 * and point through setStepColors, paints the connecting lines in the theme colour and advances
 * currentStepNumber according to which steps are enabled. The counter and the step colours carry
 * over from one setStatus call to the next, so the result depends on the order of the calls.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.callbacks.BaseCellView
import app.databinding.StepperViewBinding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.widgets.ElmerioTextView
import utils.LayoutUtils
import utils.ShapeFactory
import data.storage.LanguageWordsPrefs
import rating.StepPointState
import rating.StepStatus

class StepperView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    BaseCellView(context, attributeSet, 10) {


    /**
     * Read once at construction. The init block copies the three labels from it, so assigning a
     * new value later does not relabel the steps.
     */
    var languageWords: LanguageWords = LanguageWordsPrefs(context).getLanguageWords()
    internal var currentStep = StepStatus.RateStore
        private set
    private var ratingDetails = OrderDetailsRating()
    /**
     * Starts at 1 and only ever grows. Nothing in this class resets it, so repeated setStatus
     * calls keep adding to it.
     */
    internal var currentStepNumber = 1
        private set
    /**
     * Stays 3 in this class. setStatus checks it before counting an extra step when the bar
     * reaches products.
     */
    internal var totalSteps = 3
        private set


    lateinit var binding: StepperViewBinding

    init {

        // Inflates the layout and attaches it to this view in one step, so the label and point
        // views exist before the init block writes to them.
        binding = StepperViewBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.apply {
            tvFirstName.text = languageWords.pages.rating["store"]
            tvSecondName.text = languageWords.pages.rating["shipping"]
            tvThirdName.text = languageWords.pages.rating["products"]

        }

    }

    /**
     * Styles one step by setting its label colour and giving its point a new rounded background on
     * each call. OnProgress fills the point with the theme colour. NotCompeted uses a 2 dp light
     * border over a lighter fill, with the default text colour. Competed keeps that lighter fill
     * but draws the 2 dp border and the label in the theme colour.
     */
    fun setStepColors(state: StepPointState, view: ElmerioTextView, pointView: View){
        when(state){
            StepPointState.OnProgress -> {
                view.setTextColor(LayoutUtils.themeColor())


                val drawable: GradientDrawable?
                    drawable = ShapeFactory.createDrawable(
                        0,
                        0,
                        Color.WHITE,
                        LayoutUtils.dpToPxFloat(180f)
                    )
                    val stroke = LayoutUtils.themeColor()
                    // A colour value of 0 skips the fill and leaves the drawable as ShapeFactory
                    // built it.
                    if (stroke != 0) {
                        drawable.setColor(ColorStateList.valueOf(stroke))
                    }
                    pointView.background = drawable

            }

            StepPointState.NotCompeted -> {
                view.setTextColor(LayoutUtils.colorOf(R.color.default_text_color, this))


                val drawable: GradientDrawable?

                   drawable =  ShapeFactory.createDrawable(0, LayoutUtils.dpToPx(2f), LayoutUtils.colorOf(R.color.light_border, this),
                       LayoutUtils.dpToPxFloat(180f))
                   val fill = LayoutUtils.colorOf(R.color.lighter_border, this)
                   if (fill != 0) {
                       drawable.setColor(ColorStateList.valueOf(fill))
                   }


                    pointView.background = drawable


            }
            StepPointState.Competed -> {
                view.setTextColor(LayoutUtils.themeColor())

                val drawable: GradientDrawable?


                    drawable = ShapeFactory.createDrawable(
                        0,
                        LayoutUtils.dpToPx(2f) ,
                        LayoutUtils.themeColor(),
                        LayoutUtils.dpToPxFloat(180f)
                    )
                    val fill = LayoutUtils.colorOf(R.color.lighter_border, this)
                    if (fill != 0) {
                        drawable.setColor(ColorStateList.valueOf(fill))
                    }

                    pointView.background = drawable


            }
        }
    }

    /** Keeps the order's rating details, which tell setStatus which steps are enabled. */
    fun setupSteps(rating: OrderDetailsRating) {
        ratingDetails = rating
    }

    fun setStatus(status: StepStatus) {
        currentStep = status

        // Each branch restyles only the steps it lists. RateShipping leaves the third step as an
        // earlier call set it.
        when(status){
            StepStatus.RateStore -> {
                setStepColors(StepPointState.OnProgress, binding.tvFirstName, binding.firstPointView)
                setStepColors(StepPointState.NotCompeted, binding.tvSecondName, binding.secondPointView)
                setStepColors(StepPointState.NotCompeted, binding.tvThirdName, binding.thirdPointView)

            }
            StepStatus.RateShipping -> {
                setStepColors(StepPointState.Competed, binding.tvFirstName, binding.firstPointView)
                setStepColors(StepPointState.OnProgress, binding.tvSecondName, binding.secondPointView)
                binding.firstLine.setBackgroundColor(LayoutUtils.themeColor())

                // With testimonials enabled, reaching shipping counts as a second step, so the
                // counter goes from 1 to 2.
                if (ratingDetails.testimonialsEnabled)  currentStepNumber++
            }
            StepStatus.RateProduct -> {
                setStepColors(StepPointState.Competed, binding.tvFirstName, binding.firstPointView)
                setStepColors(StepPointState.Competed, binding.tvSecondName, binding.secondPointView)
                setStepColors(StepPointState.OnProgress, binding.tvThirdName, binding.thirdPointView)
                binding.secondLine.setBackgroundColor(LayoutUtils.themeColor())
                binding.firstLine.setBackgroundColor(LayoutUtils.themeColor())
                // Covers going from the store step straight to products. With testimonials enabled
                // and the counter still at 1, this raises it to 2 and the next line raises it to
                // 3. Coming through shipping, the counter is already 2, so this is skipped and the
                // next line makes it 3.
                if (ratingDetails.testimonialsEnabled && this.currentStepNumber == 1 && this.totalSteps == 3) {
                    currentStepNumber++
                }
                // With only shipping enabled, no earlier step counted, so the counter goes from 1
                // to 2 here.
                if (ratingDetails.shippingEnabled || ratingDetails.testimonialsEnabled) currentStepNumber++
            }
            // Marks all three steps done and colours both lines in the theme colour, without
            // changing the counter.
            StepStatus.CompletedRating -> {
                setStepColors(StepPointState.Competed, binding.tvFirstName, binding.firstPointView)
                setStepColors(StepPointState.Competed, binding.tvSecondName, binding.secondPointView)
                setStepColors(StepPointState.Competed, binding.tvThirdName, binding.thirdPointView)
                binding.secondLine.setBackgroundColor(LayoutUtils.themeColor())
                binding.firstLine.setBackgroundColor(LayoutUtils.themeColor())
            }
        }
    }
}
