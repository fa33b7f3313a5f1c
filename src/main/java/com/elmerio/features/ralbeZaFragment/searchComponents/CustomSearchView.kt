/*
 * A search bar view that reports typed text, QR button taps and result clicks to callbacks set by
 * its owner. The binding is inflated while the view is constructed, which wires the hint, the
 * clear button and the QR button once. Results go into a list adapter whose click handlers are set
 * again each time results arrive. Typed text reaches the owner through a watcher and a key
 * listener that setSearchTextListener installs.
 */
package com.elmerio.features.ralbeZaFragment.searchComponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.elmerio.models.LanguageWords
import com.elmerio.models.Product

import app.databinding.ViewCustomSearchBinding
import extensions.setOnClick
import base.BaseView
import app.callbacks.MixedListAdapter
import app.callbacks.SearchKeyListener
import app.callbacks.SearchTextWatcher

import utils.ShapeFactory

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import android.os.CountDownTimer

class CustomSearchView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs, 0) {

    @Inject lateinit var languageWords: LanguageWords
    /**
     * These callbacks start as null and are invoked with a safe call, so an unset one makes its
     * click do nothing.
     */
    internal var onQrCodeClicked: (() -> Unit)? = null
    internal var onProductClicked: ((Product) -> Unit)? = null
    internal var onGetMoreProductsClicked: ((String) -> Unit)? = null

    /**
     * Declared before binding because property initializers run in order, and the binding's setup
     * hands this adapter to the list.
     */
    internal val productAdapter = MixedListAdapter(0)

    val binding =
        ViewCustomSearchBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.inputText.hint =
                languageWords.blocks.header["search_placeholder"]
            this.rvProducts.adapter = productAdapter
            this.trailingIcon.setOnClick {
                inputText.setText("")
            }
            this.btnQrCode.setOnClick {
                onQrCodeClicked?.invoke()
            }
        }

    fun setCardBackground(radius: Int = 0, strokeColor: Int = Color.WHITE, strokeWidth: Float = 0f, backgroundColor: Int = 0) {
        val background = ShapeFactory.createDrawable(0, radius, strokeColor, strokeWidth)
        // A zero background color keeps the shape's own fill
        if (backgroundColor != 0) {
            background.setColor(ColorStateList.valueOf(backgroundColor))
        }
        binding.inputContainer.background = background
    }

    fun setSearchTextListener(onChange: (String) -> Unit) {
        binding.inputText.apply {
            // Mutable holders that the watcher shares across text changes: one holds the debounce
            // timer and one holds the last text, which starts empty.
            val debounceTimer = Ref.ObjectRef<CountDownTimer?>()
            val lastText = Ref.ObjectRef<String>()
            lastText.element = ""
            addTextChangedListener(
                SearchTextWatcher(
                    lastText,
                    this@CustomSearchView,
                    debounceTimer,
                    onChange
                ))
            // Each call adds another text watcher but replaces any earlier key listener.
            setOnKeyListener(
                SearchKeyListener(
                    this,
                    onChange
                ))
        }
    }

    /** Shows or hides the search results. */
    fun isShow(show: Boolean) {
        binding.rvProducts.isVisible = show
    }

    fun setSearchProducts(products: ArrayList<Product>) {
        // Click callbacks are reassigned on each call; a row hands its product, the load-more
        // footer nothing, so "more" passes on the typed text.
        productAdapter.callback = { it: Any ->
            if (it is Product) onProductClicked?.invoke(it)
        }
        // Reads the input text when the footer is clicked, not when the results were set.
        productAdapter.selection = {
            onGetMoreProductsClicked?.invoke(binding.inputText.text.toString())
        }
        productAdapter.replaceItems(products)
        // For example, an empty list hides the results and a list of three products shows them.
        binding.rvProducts.isVisible = !products.isEmpty()
    }

}
