/*
 * Reacts to a chosen branch in BranchesFragment, with the constructor's action picking the
 * response. Actions 0 and 2 store the branch in selectedBranch, make it the only marked item in
 * the branches or delivery-options list, refresh that list and enable confirm. Action 1 opens an
 * edit-or-remove sheet, and any other value opens a details sheet for the branch.
 */
package app.events

import androidx.core.os.bundleOf
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.models.Branch

class BranchSelectionHandler(
    private val fragment: BranchesFragment,
    private val action: Int):(com.elmerio.models.Branch)->Unit {
    override fun invoke(branch: Branch) {
        when (action) {
            0 -> {
                // Action 0 sets this flag false and action 2 sets it true, each before the branch
                // is stored in selectedBranch.
                branch.setRestaurant(false)
                fragment.selectedBranch = branch
                // Every item is cleared, the one just chosen is then marked, and the change is
                // announced with a full refresh. The selection is held in selectedBranch.
                fragment.branchesAdapter.addresses.forEach {
                    (it as Branch).isSelected = false
                }
                branch.isSelected = true
                fragment.branchesAdapter.notifyDataSetChanged()
                // binding is nullable, so when the fragment has no view the confirm step is
                // skipped without error.
                fragment.binding?.confirmButton?.setButtonEnabled(true)
            }

            1 -> {
                val sheet = EditOrRemoverBranchBottomSheetFragment()
                // Only the delete option (1) does anything: it deletes the branch given to invoke.
                sheet.onOptionSelected = { position ->
                    when (position) {
                        1 -> {
                            // The callback captures this branch, so the delete acts on the row
                            // that opened the sheet; the id is passed as a string.
                            fragment.viewModel.deleteAddress(branch.id.toString())
                        }
                    }
                }
                // The tag names the sheet within the fragment's child fragment manager.
                sheet.show(
                    fragment.childFragmentManager, "EditOrRemoverBranchBottomSheetFragment"
                )
            }

            2 -> {
                branch.setRestaurant(true)
                fragment.selectedBranch = branch
                // Same clear-then-mark steps as action 0, applied to the delivery-options list.
                fragment.deliveryOptionsAdapter.items.forEach {
                    it.isSelected = false
                }
                branch.isSelected = true
                fragment.deliveryOptionsAdapter.notifyDataSetChanged()
                fragment.binding?.confirmButton?.setButtonEnabled(true)
            }

            else -> {
                BranchDetailsSheetFragment().apply {
                    // The details sheet has to read the branch back under the same "branch" key.
                    arguments = bundleOf("branch" to branch)
                    show(
                        fragment.childFragmentManager,
                        "BranchDetailsBottomSheetFragment"
                    )
                }
            }
        }

    }
}
