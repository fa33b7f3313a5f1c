/*
 * Click handler that switches the options screen between two lists: action 0 shows the
 * delivery-options adapter and marks the delivery button, and any other value shows the branches
 * adapter and marks the pickup button.
 */
package app.events

import android.view.View
import app.databinding.DeliveryOptionsBinding
import com.elmerio.features.menuTheme.branches.BranchesFragment

class BranchActionClickListener(
    private val binding: DeliveryOptionsBinding,
    private val fragment: BranchesFragment,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                binding.firstList.q0(fragment.deliveryOptionsAdapter)
                binding.deliveryOption.setButtonEnabled(true)
                binding.pickupOption.setButtonEnabled(false)
                binding.motionLayout.F()
                // Confirm follows the list now on screen, so a choice made earlier in that list is
                // still honoured after switching back; an empty list or no selected item gives
                // false.
                val hasSelectedItems =
                    fragment.deliveryOptionsAdapter.items.any { it.isSelected }
                binding.confirmButton.setButtonEnabled(hasSelectedItems)
            }

            else -> {
                binding.firstList.q0(fragment.branchesAdapter)
                binding.pickupOption.setButtonEnabled(true)
                binding.deliveryOption.setButtonEnabled(false)
                binding.motionLayout.F()
                val hasSelectedItems = fragment.branchesAdapter.addresses.any { it.isSelected }
                binding.confirmButton.setButtonEnabled(hasSelectedItems)
            }
        }
    }

}
