/*
 * Callback that opens an ExchangePointsInfoSheetFragment for a loyalty point, with the point
 * placed in the sheet's arguments. The sheet is shown through the loyalty sheet's child fragment
 * manager, so it lives under that fragment.
 */
package app.store.callbacks

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import com.elmerio.models.LoyaltyProgram

class ExchangePointsInfoOpener(
    private val fragment: LoyaltyProgramSheetFragmentNew
) : (LoyaltyProgram.Point) -> Unit {

    override fun invoke(point: LoyaltyProgram.Point) {
        val sheet = ExchangePointsInfoSheetFragment()
        // The key "point" is the one the info sheet reads its argument from.
        sheet.arguments = bundleOf(
            "point" to point
        )
        // The tag "ExchangePointsInfoDialog" lets the fragment manager look this sheet up later.
        sheet.show(fragment.childFragmentManager, "ExchangePointsInfoDialog")
    }
}
