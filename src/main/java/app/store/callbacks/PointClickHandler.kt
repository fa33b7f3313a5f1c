/*
 * Handles a tap on a loyalty point in the loyalty program sheet. Guests are sent a WishListIds
 * main action and nothing else happens. For a logged-in user, the point's key picks the response:
 * share the store link, open the profile or rating screen, or hand a home-page navigation to the
 * parent and close the sheet. Any other key does nothing.
 */
package app.store.callbacks

import com.badrsystems.lahmetak.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.models.LoyaltyProgram
import app.di.shareText
import localization.StringFormatter
import com.elmerio.features.mainActivity.actions.WishListIds
import app.ralbeZa.NavigateToHomePageFragment

class PointClickHandler(
    private val fragment: LoyaltyProgramSheetFragmentNew
) : (LoyaltyProgram.Point) -> Unit {

    override fun invoke(point: LoyaltyProgram.Point) {
        if (!fragment.userShared.isLoggedIn()) {
            fragment.passMainAction(WishListIds)
            return
        }

        when (point.key) {
            LoyaltyProgram.PointType.REFERRING_COPY_URL -> {
                // When fragment.activity is null, the safe call skips sharing entirely.
                fragment.activity?.shareText(
                    input = point.shareStoreUrl.toString(),
                    title = StringFormatter.getWord(fragment.languageWords, "share")
                )
            }

            LoyaltyProgram.PointType.COMPLETE_YOUR_DATA -> {
                fragment.navigateTo(R.id.action_global_profileFragment)
            }

            LoyaltyProgram.PointType.NO_KEY -> {
                fragment.passActionToParent(NavigateToHomePageFragment(false), false)
                fragment.dismiss()
            }

            LoyaltyProgram.PointType.PRODUCT_RATING -> {
                fragment.navigateTo(R.id.action_global_ratingFragment)
            }

            else -> Unit
        }
    }
}
