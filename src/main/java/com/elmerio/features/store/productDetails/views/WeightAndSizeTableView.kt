/*
 * Inflates its layout into itself. On setData it fills each field from a ProductDetails and shows
 * or hides it, and it routes the size-guide button's click through ClickDispatcher.
 */
package com.elmerio.features.store.productDetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.ViewWeightAndSizeTableBinding
import app.widgets.ClickDispatcher
import com.elmerio.models.ProductDetails

/**
 * The product's weight and SKU, with a size-guide button that calls [onTableSizeClicked] when the
 * product has a size guide.
 */
class WeightAndSizeTableView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Attached to this view on inflate, so the layout's views become its children.
     */
    val binding: ViewWeightAndSizeTableBinding =
        ViewWeightAndSizeTableBinding.inflate(LayoutInflater.from(context), this, true)

    var onTableSizeClicked: (() -> Unit)? = null

    /** Shows the weight, the SKU and the size-guide button of [product]; missing ones are hidden. */
    fun setData(product: ProductDetails) {
        binding.tvWeight.isVisible = product.weightLabel != null
        binding.tvWeight.text = product.weightLabel
        binding.tvSku.isVisible = !product.sku.isNullOrEmpty()
        binding.tvSku.text = product.sku
        // hasSizeGuide is a nullable Boolean; null and false both hide the button.
        binding.btnSizeGuide.isVisible = product.hasSizeGuide == true
        // Kind 1 calls onTableSizeClicked.
        val sizeGuideAction = ClickDispatcher(this, 1)
        // setOnClickListener replaces any earlier listener, so calling setData again does not
        // stack handlers.
        binding.btnSizeGuide.setOnClickListener { sizeGuideAction(it) }
    }
}
