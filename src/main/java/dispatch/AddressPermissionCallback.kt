/*
 * Handles a multi-permission result on the branches screen. It opens the add-address screen with
 * the saved branch, a translated title and a permission flag, then redraws the last address row.
 */
package dispatch

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.branches.BranchesFragment

/**
 * The branch choice's location-permission result, kind 4 of [CallbackDispatcher] (that merged
 * class stays out of the build): opens the add-address map with the tapped address row (edited
 * there), the title and whether location was granted.
 */
class AddressPermissionCallback(private val fragment: BranchesFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(permissions: Map<String, Boolean>) {
        val title = fragment.languageWords.pages.checkout.get("add_new_address") as String
        // The flag is true only when every requested permission was granted; an empty result also
        // counts as granted.
        fragment.navigateTo(
            R.id.action_branchesFragment_to_addNewAddressFragment,
            bundleOf("branch" to fragment.currentBranch, "arg_title" to title, "isHavePermissions" to !permissions.containsValue(false))
        )
        // Cleared after navigation so that a later permission result does not reuse it.
        fragment.currentBranch = null
        val branchesAdapter = fragment.branchesAdapter
        branchesAdapter.isLoggedIn = fragment.userShared.isLoggedIn()
        // Only the last address row is redrawn, with the sign-in state read afresh.
        branchesAdapter.notifyItemChanged(branchesAdapter.addresses.size - 1)
    }
}
