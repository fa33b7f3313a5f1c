/*
 * Shows an order's rating as a sequence of steps: store, shipping, products, then a thank-you
 * view. setupViews prepares the list and rating bars, opens the store step and asks the view model
 * for the order's rating. The view model's answers come back through handleAction. On
 * RatingLoaded, the stepper, binding, product adapter and thanks web content are filled, then
 * updateRatingState picks the first unfinished step. That step sets the texts, plays a
 * MotionLayout transition through playTransition and moves the stepper, and RatingSent runs the
 * same step choice again after a send.
 */
package com.elmerio.features.store.ratingDetails

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import ratings.ui.RatingAdapter
import toast.ToastStyle as ToastType
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRatingDetailsBinding
import decorations.SpacingItemDecoration
import extensions.dp
import extensions.setContent
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import data.storage.LanguagePrefs as LanguageShared
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity as RatingBarGravity
import ratingstate.RatingLoadFailed
import ratingstate.RatingLoaded
import ratingstate.RatingSent
import rating.StepStatus
import utils.ToastUtils
import webcontent.WebContentType
import app.fragmentArgs.ElmerioWebViewClient
import app.ui.click.MultiClickListener

@AndroidEntryPoint
class RatingDetailsFragment : Hilt_RatingDetailsFragment<FragmentRatingDetailsBinding, RatingDetailsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languageShared: LanguageShared

    override val viewModel: RatingDetailsViewModel by viewModels()

    /**
     * Falls back to 0 both when there are no arguments and when the bundle has no "orderId" key,
     * since Bundle.getLong returns 0 for a missing key.
     */
    val orderId by lazy { arguments?.getLong("orderId") ?: 0L }

    private val shippingAdapter = RatingAdapter()

    /** The products step's adapter, whose items the send button checks and sends. */
    val ratingProductsAdapter: RatingAdapter get() = shippingAdapter

    /**
     * Each binding access is a null-safe call, so updates are skipped when the fragment has no
     * binding.
     */
    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The view model sends this flag while a fetch or a send runs, so the refresh
                // spinner doubles as the loading indicator for both.
                binding?.swipeRefresh?.isRefreshing = action.isLoading
            }
            is AlertError -> {
                showAlert(AlertError(action.error))
            }
            is RatingLoaded -> {
                val ratingDetails = action.rating
                binding?.stepperView?.setupSteps(ratingDetails)
                binding?.ratingDetails = ratingDetails
                // A null product list becomes an empty list, so the adapter is cleared rather than
                // keeping old items.
                shippingAdapter.updateData(ratingDetails.products ?: arrayListOf(), languageWords, languageShared.getLanguage().rtl)
                binding?.tvThanks?.setContent(ratingDetails.thanksMessage, WebContentType.Rating, languageShared.getLanguage().rtl)
                updateRatingState(ratingDetails)
            }
            is RatingLoadFailed -> {
                ToastUtils.showToast(requireContext(), action.message, ToastType.DANGER)
                // A rating that cannot be loaded leaves the screen after the toast instead of
                // showing an empty form.
                findNavController().navigateUp()
            }
            is RatingSent -> {
                ToastUtils.showToast(
                    requireContext(),
                    action.message, ToastType.SUCCESS
                )
                // Recomputes the step from the details held in the binding; nothing is fetched
                // again in this branch.
                binding?.ratingDetails?.let {
                    updateRatingState(it)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRatingDetailsBinding {
        // attachToParent is false because the fragment's host adds the returned view; the
        // lifecycle owner lets the layout's bound data refresh itself.
        return FragmentRatingDetailsBinding.inflate(inflater, container, false).apply {
            lang = languageWords
            lifecycleOwner = this@RatingDetailsFragment
        }
    }

    override fun setupViews() {
        // The views are only set up once, while the list has no decorations yet
        if (binding?.shippingList?.itemDecorationCount == 0) {
            binding?.shippingList?.run {
                // The same 8 dp gap is applied on all four sides of each item.
                val spacing = 8f.dp
                addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing, spacing))
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                // The non-null assertion throws if the divider drawable cannot be resolved.
                divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider_settings)!!)
                addItemDecoration(divider)

                adapter = shippingAdapter
            }

            binding?.tvThanks?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = ElmerioWebViewClient(this, 1)
            }

            binding?.run {
                // In a right-to-left language both bars are anchored to the right so the stars
                // start on the reading side.
                if (languageShared.getLanguage().rtl == true) {
                    shippingLayout.ratingBar.setGravity(RatingBarGravity.Right)
                    storeLayout.ratingBar.setGravity(RatingBarGravity.Right)
                } else {
                    shippingLayout.ratingBar.setGravity(RatingBarGravity.Left)
                    storeLayout.ratingBar.setGravity(RatingBarGravity.Left)
                }
                // A zero rating disables sending; each bar's listener overwrites the flag, so the
                // bar touched last decides.
                storeLayout.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                    sendButton.isEnabled = rating > 0
                }
                shippingLayout.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                    sendButton.isEnabled = rating > 0
                }
            }

            // The store step is shown before any data arrives; updateRatingState moves past it
            // once the rating loads.
            binding?.stepperView?.setStatus(StepStatus.RateStore)
            playTransition(R.id.show_store_view)

            viewModel.fetchRating(orderId)

            binding?.run {
                swipeRefresh.setOnRefreshListener {
                    // Pulling to refresh fetches again, and the new RatingLoaded re-runs
                    // setupSteps and the step choice.
                    viewModel.fetchRating(orderId)
                }
                // Checks and sends the current step (MultiClickListener 28); its answer moves on.
                sendButton.setOnClickListener(MultiClickListener(28, this, this@RatingDetailsFragment))
            }
        }
    }

    private fun updateRatingState(rating: OrderDetailsRating) {
        // The first step that is enabled and still has no feedback
        val currentStatus = when {
            // Branches are tried in order, so a finished or disabled store step falls through; for
            // example, testimonials off and shipping enabled with a company and no feedback gives
            // RateShipping.
            rating.testimonialsEnabled && rating.store?.feedback == null -> {
                StepStatus.RateStore
            }

            // Shipping counts as a step only when a company is set; with shippingEnabled but no
            // company it is skipped.
            rating.shippingEnabled && rating.shipping?.company != null && rating.shipping?.feedback == null -> {
                StepStatus.RateShipping
            }
            rating.productsEnabled && shippingAdapter.getProductId() == null -> {
                StepStatus.RateProduct
            }
            else -> {
                StepStatus.CompletedRating
            }
        }

        val shippingVisibility = rating.shippingEnabled && rating.shipping?.company != null
        val productsVisibility = rating.productsEnabled

        val ratingWords = languageWords.pages.rating
        binding?.run {
            when (currentStatus) {
                StepStatus.RateStore -> {
                    // The title names the step that follows the current one, or "send_ratings"
                    // with a send icon when none follows.
                    if (shippingVisibility) {
                        tvTitle.text = "${ratingWords["rate"]} ${ratingWords["shipping"]}"
                        // The cast throws if the "not_less_than_chars" entry is missing; otherwise
                        // its ":chars" placeholder becomes "4", so a message containing ":chars"
                        // ends up reading 4.
                        storeLayout.tvContent.text = "${ratingWords["write_store_rate"]} ${(languageWords.common.errors["not_less_than_chars"] as String).replace(":chars", "4")}"
                    } else if (productsVisibility) {
                        tvTitle.text = "${ratingWords["rate"]} ${ratingWords["products"]}"
                        storeLayout.tvContent.text = "${ratingWords["write_store_rate"]} ${(languageWords.common.errors["not_less_than_chars"] as String).replace(":chars", "4")}"
                    } else {
                        tvTitle.text = ratingWords["send_ratings"]
                        ivSend.setImageResource(R.drawable.ic_send)
                    }
                }

                StepStatus.RateShipping -> {
                    if (productsVisibility) {
                        tvTitle.text = "${ratingWords["rate"]} ${ratingWords["products"]}"
                        shippingLayout.tvContent.text = "${ratingWords["write_shipping_rate"]} ${(languageWords.common.errors["not_less_than_chars"] as String).replace(":chars", "4")}"
                    } else {
                        tvTitle.text = ratingWords["send_ratings"]
                        ivSend.setImageResource(R.drawable.ic_send)
                    }
                }

                StepStatus.RateProduct -> {
                    tvTitle.text = ratingWords["send_ratings"]
                    ivSend.setImageResource(R.drawable.ic_send)
                    storeLayout.tvContent.text = "TEST5"
                }

                // The thank-you view has no button title or prompt to set.
                StepStatus.CompletedRating -> {}
            }
        }

        binding?.run {
            // INVISIBLE hides the button but keeps its space in the layout.
            sendButton.visibility = if (currentStatus == StepStatus.CompletedRating) View.INVISIBLE else View.VISIBLE

            when (currentStatus) {
                StepStatus.RateShipping -> {
                    playTransition(R.id.animation_store_to_shipping)
                    stepperView.setStatus(StepStatus.RateShipping)
                }
                StepStatus.RateProduct -> {
                    // The stepper still holds the step before this call, so it tells which
                    // animation to play; setStatus runs only after the transition has started.
                    if (stepperView.currentStep == StepStatus.RateStore) {
                        playTransition(R.id.animation_store_to_product)
                    } else {
                        playTransition(R.id.animation_shipping_to_product)
                    }
                    stepperView.setStatus(StepStatus.RateProduct)
                }
                // No transition here, since setupViews already played show_store_view and set the
                // stepper to the store step.
                StepStatus.RateStore -> {

                }
                StepStatus.CompletedRating -> {
                    // The step the stepper still holds picks the animation into the thank-you
                    // view, as with the product case above.
                    when (stepperView.currentStep) {
                        StepStatus.RateStore -> {
                            playTransition(R.id.animation_store_to_thank_view)
                        }

                        StepStatus.RateShipping -> {
                            playTransition(R.id.animation_shipping_to_thank_view)
                        }

                        else -> {
                            // Past the store and shipping cases, a separate animation is used when
                            // no shipping step was shown.
                            if (shippingVisibility && rating.shippingEnabled) {
                                playTransition(R.id.animation_product_to_thank_view)
                            } else {
                                playTransition(R.id.animation_product_to_thank_view_without_shopping_company)
                            }
                        }

                    }
                    stepperView.setStatus(StepStatus.CompletedRating)
                    sendButton.visibility = View.INVISIBLE
                }
            }

            // Read after setStatus so the counter shows the new step, for example "2 / 3".
            tvStepNumber.text = "${stepperView.currentStepNumber} / ${stepperView.totalSteps}"
        }
    }

    private fun playTransition(resourceId: Int) {
        binding?.run {
            motionLayout.run {
                // Starting from currentState lets the animation begin from wherever the layout is
                // now; it then runs to the end over 500 ms.
                setTransition(currentState, resourceId)
                setTransitionDuration(500)
                transitionToEnd()
            }
        }
    }

    companion object {
        val INITIAL_STATE: Int = 0
    }
}
