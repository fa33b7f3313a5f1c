/*
 * Handles a branch-screen view callback by kind. Kind 0 shows a new contact-restaurant bottom
 * sheet under the fragment's child fragment manager, and other kinds call onAction with
 * CategoriesShared.DEFAULT.
 */
package app.ui.lambdas

import android.view.View
import app.product.options.CategoriesShared
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment

class BranchActionLambda(private val fragment: HostBranchesFragment, private val kind:Int) : (View) -> Unit {

    override operator fun invoke(view: View) {
        when (kind) {
            0 -> {
                val bottomSheet = ContactRestaurantBottomSheetFragment()
                // The tag string identifies this sheet inside the child fragment manager.
                bottomSheet.showSheet(fragment.childFragmentManager, "ContactRestaurantBottomSheetFragment")
            }

            else -> {
                fragment.apply {
                    onAction(CategoriesShared.DEFAULT)
                }
            }
        }
    }
}
