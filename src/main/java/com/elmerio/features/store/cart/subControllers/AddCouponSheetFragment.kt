package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
     * A missing "code" argument becomes an empty string, so the field starts blank instead of
     * showing "null".
     */
    private val couponCode: String by lazy { arguments?.getString("code").orEmpty() }
    var onApplyCoupon: ((code: String) -> Unit)? = null

    override fun onFirstViewCreated() {
        binding?.apply {
            etCoupon.setText(couponCode)
            edtTxt.text = languageWords.getWord("enter_coupon")
            apply.text = languageWords.getWord("apply")
            apply.setOnClickListener {
                // The callback runs before dismiss, so a listener that reads fragment state still
                // sees it attached.
                lifecycleScope.launch {
                    onApplyCoupon?.invoke(etCoupon.text?.toString().orEmpty())
                    dismiss()
                }
            }
            // The short delay lets the sheet finish laying out before focus is requested; an
            // immediate request may not take.
            lifecycleScope.launch {
                delay(100)
                etCoupon.requestFocus()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentAddCouponBinding =
        SheetFragmentAddCouponBinding.inflate(inflater, container, false)
}
