/*
 * Shows a bottom sheet where a coupon code can be typed, prefilled from the "code" argument, with
 * its hint and button texts taken from the injected word lists. Taps on the apply button go to a
 * shared click listener that is given the binding and this fragment. A host can set onApplyCoupon
 * to receive a code.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.click.MultiClickListener
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentAddCouponBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import extensions.getWord

@AndroidEntryPoint
class AddCouponSheetFragment :
    Hilt_AddCouponSheetFragment<SheetFragmentAddCouponBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Read once, on first access. A missing arguments bundle or a missing key gives an empty
     * string, so the field starts blank.
     */
    private val couponCode: String by lazy { arguments?.getString("code").orEmpty() }
    var onApplyCoupon: ((code: String) -> Unit)? = null

    override fun onFirstViewCreated() {
        binding?.apply {
            etCoupon.setText(couponCode)
            edtTxt.text = languageWords.getWord("enter_coupon")
            apply.text = languageWords.getWord("apply")
            // An empty code leaves the sheet open; the callback runs before dismiss.
            apply.setOnClickListener(MultiClickListener(9, this, this@AddCouponSheetFragment))
            // Focus is requested 100 ms after the view is set up, not at once. The coroutine runs
            // in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
            // before the delay ends.
            lifecycleScope.launch {
                delay(100)
                etCoupon.requestFocus()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentAddCouponBinding =
        SheetFragmentAddCouponBinding.inflate(inflater, container, false)
}
