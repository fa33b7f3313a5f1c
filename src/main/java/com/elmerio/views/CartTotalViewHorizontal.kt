/*
 * Shows a horizontal cart bar with the total, a coupon text and an add-to-cart button, and
 * forwards its three button clicks to callbacks the owner sets; its texts come from the stored
 * language words bound into the layout.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.models.LanguageWords
import common.clicks
import app.databinding.ViewCartTotalHorizontalBinding
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs

class CartTotalViewHorizontal(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Each callback may stay null, in which case its button does nothing.
     */
    internal var onAddToCart: (() -> Unit)? = null
    internal var onAddCoupon: (() -> Unit)? = null
    internal var onRemoveCoupon: (() -> Unit)? = null
    private val languageWords: LanguageWords =
        LanguageWordsPrefs(context).getLanguageWords()

    init {
        AppSchemaStore(context).getAppSetting()
    }

    /**
     * languageWords is declared above, so it is set before this initializer reads it; Kotlin runs
     * initializers in declaration order.
     */
    private val binding =
        ViewCartTotalHorizontalBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.languageWords = this@CartTotalViewHorizontal.languageWords
        }
    internal fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

    fun getTotal(): String = binding.tvTotal.text.toString()

    internal var btnText: String
        get() = binding.btnAddToCart.text
        set(value) {
            binding.btnAddToCart.text = value
        }
    internal fun setCouponText(text: String?) {
        binding.tvCoupon.text = text ?: ""
    }

    internal fun setRemoveCouponText(text: String) {
        binding.btnRemoveCoupon.title = text
    }

    /**
     * This block follows the binding declaration, so binding already exists when the listeners are
     * attached.
     */
    init {
        binding.btnAddToCart.setOnClickListener { onAddToCart?.invoke() }
        binding.btnAddCoupon.clicks { onAddCoupon?.invoke() }
        binding.btnRemoveCoupon.clicks { onRemoveCoupon?.invoke() }
    }
}
