package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.callbacks.BaseCellView
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import common.clicks
import app.databinding.ViewCartTotalBinding
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import data.storage.UserSession

/**
 * Cart summary cell; hosts set the callbacks, and a callback left null makes its button do
 * nothing.
 */
class CartTotalView(
    context: Context,
    attrs: AttributeSet?
) : BaseCellView(context, attrs, 11) {

    internal var onAddToCart: (() -> Unit)? = null
    internal var onAddCoupon: ((code: String) -> Unit)? = null
    internal var onRemoveCoupon: (() -> Unit)? = null
    /** Runs on the special price button. */
    internal var onSpecialPrice: (() -> Unit)? = null
    internal var onExchangePoints: (() -> Unit)? = null
    internal var onCancelExchange: (() -> Unit)? = null
    /**
     * Must be assigned before first read or the read throws.
     */
    lateinit var userShared:UserSession
    private val languageWords: LanguageWords =
        LanguageWordsPrefs(context).getLanguageWords()
     private val appSetting = AppSchemaStore(context).getAppSetting()
    /**
     * Language words are set on the binding at inflation, so changing them later needs a new view.
     */
    private val binding =
        ViewCartTotalBinding.inflate(LayoutInflater.from(context), this, true).apply {

            this.languageWords = this@CartTotalView.languageWords
        }
    internal fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

    /** Sets the texts of the section from the language words. */
    fun initTexts() {
        binding.btnRemoveCoupon.text = languageWords.pages.cart["delete_coupon"]
    }

    /** Shows the remove-coupon button when [cart] has a coupon, the add-coupon button otherwise. */
    fun setCartItems(cart: CartModel) {
        binding.btnAddCoupon.isVisible = cart.coupon == null
        binding.btnRemoveCoupon.isVisible = cart.coupon != null
        // Points are exchanged once per cart: the exchange made can be cancelled.
        binding.btnExchangePoints.isVisible = cart.loyaltyProgram == null
        binding.btnCancelExchange.isVisible = cart.loyaltyProgram != null
    }


    init {
        binding.btnAddToCart.setOnClickListener { onAddToCart?.invoke() }
        binding.btnAddCoupon.clicks {
            // The code is typed in the add-coupon sheet and handed over when it is applied.
            AddCouponSheetFragment().apply {
                onApplyCoupon = { code -> onAddCoupon?.invoke(code) }
            }.show(findFragment<Fragment>().childFragmentManager, "AddCouponSheetFragment")
        }
        binding.btnRemoveCoupon.clicks { onRemoveCoupon?.invoke() }
        binding.btnSpecialPrice.clicks { onSpecialPrice?.invoke() }
        binding.btnExchangePoints.clicks { onExchangePoints?.invoke() }
        binding.btnCancelExchange.clicks { onCancelExchange?.invoke() }
    }
}
