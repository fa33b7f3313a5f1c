/*
 * Handles clicks on the search field's trailing action and works as a plain (View) -> Unit
 * function. The mode, fixed at construction, picks the behavior: clearing the query and hiding the
 * results, or hiding the keyboard and running the QR callback.
 */
package app.callbacks

import android.view.View
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import app.databinding.InputFieldBinding
import utils.hideKeyboard

class SearchClickListener(
    private val binding: InputFieldBinding,
    private val searchView: CustomSearchView,
    private val mode: Int
) : ((View) -> Unit) {

    // Mode 0 clears the search, any other mode opens the QR code action
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                binding.inputText.setText("")
                // The items are cleared and the adapter is notified before the list is hidden.
                // This way the list redraws empty.
                searchView.productAdapter.items.clear()
                searchView.productAdapter.notifyDataSetChanged()
                searchView.binding.rvProducts.visibility = View.GONE
            }

            else -> {
                binding.inputText.hideKeyboard()
                // The callback is nullable, so nothing runs when none is set.
                searchView.onQrCodeClicked?.invoke()
            }
        }
    }
}
