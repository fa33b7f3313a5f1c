/*
 * Confirms the address name sheet: non-empty input goes to the sheet's onSelectLocation callback
 * and the sheet closes; otherwise the input shows the required_fields message.
 */
package app.address.listeners

import android.view.View
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import app.databinding.AddressFormBindingBase

class NameSheetConfirmListener(val binding: AddressFormBindingBase, val fragment: AddAddressNameSheetFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Input made only of whitespace counts as non-empty and is accepted.
        if (binding.locationInput.text.toString().length > 0) {
            fragment.onSelectLocation.invoke(binding.locationInput.text.toString())
            fragment.dismiss()
            return
        }
        binding.locationInput.error = fragment.languageWords.common.messages.get("required_fields") as CharSequence?
    }
}
