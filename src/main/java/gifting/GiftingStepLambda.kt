/*
 * Click handler that moves the gifting review screen to the gift information step, updating both
 * motion layouts, the next-button label and the step counter.
 */
package gifting

import android.view.View

import app.databinding.ReviewBinding

import app.ui.transitionTo

import com.badrsystems.lahmetak.R

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment

internal class GiftingStepLambda(
    private val binding: ReviewBinding,
    private val fragment: GiftingSystemSheetFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        binding.motionLayout.transitionTo(R.id.show_gift_information)
        binding.stepperMotionLayout.transitionTo(R.id.show_first_step)
        // The label comes from the next_step key of the buyAsGift words.
        binding.nextButton.text = fragment.languageWords.blocks.buyAsGift["next_step"]
        binding.stepCountText.text = "2/1"
    }
}
