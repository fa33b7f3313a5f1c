/*
 * Top bar that shows either a category tab strip or a search field, chosen by the app's assistant
 * bar type, and passes user actions to callbacks set by its owner. The constructor colors the
 * container, picks the visible child and wires search text and QR taps. setCategoriesList and
 * setSearchProducts feed data to the children and hand them the matching callbacks.
 * setSearchVisible switches between the two children.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import base.BaseView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import app.databinding.ViewCategoriesAndSearchBinding as CategoriesAndSearchBinding
import utils.LayoutUtils

class CategoriesAndSearchView(
    context: Context,
    attrs: AttributeSet?
) : BaseView(
    context,
    attrs,
    2
) {
    /**
     * Copied into the search view on each setSearchProducts call, so a later reassignment only
     * takes effect at the next call; onGetMoreProductsClicked works the same way.
     */
    internal var onProductClicked: ((Product) -> Unit)? = null
    /**
     * Copied into the categories strip by setCategoriesList, so it must be set before that call
     * for the strip to see it.
     */
    internal var onnTabSelected: ((StoreCategory, Int) -> Unit)? = null
    internal var onGetMoreProductsClicked: ((nextPageCursor: String) -> Unit)? = null
    internal var onSearchTextChanged: ((text: String) -> Unit)? = null
    internal var onQrCodeClicked: (() -> Unit)? = null
    lateinit var appData: AppData
    private val binding: CategoriesAndSearchBinding?

    init {
        binding = CategoriesAndSearchBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.apply {
            // Falls back to white when the app bar or its background is null.
            containerLayout.setBackgroundColor(appData.appBar?.bg?.toInt() ?: Color.WHITE)

            // A Category type shows only the strip and a Search type only the search field; any
            // other type, or a null one, hides both.
            categoriesView.visibility =
                if (appData.assistantBar?.type == AssistantBarType.Category) VISIBLE else View.GONE
            customSearchView.visibility =
                if (appData.assistantBar?.type == AssistantBarType.Search) VISIBLE else View.GONE

            customSearchView.setSearchTextListener { text ->
                onSearchTextChanged?.invoke(text)
            }
            // Read at tap time too, so the QR icon reaches a callback assigned after construction.
            customSearchView.onQrCodeClicked = { onQrCodeClicked?.invoke() }

            customSearchView.setCardBackground(
                LayoutUtils.dpToPx(1.5f),
                LayoutUtils.getScreenWidth(),
                LayoutUtils.dpToPxFloat(8f),
                LayoutUtils.getColor(R.color.white, customSearchView)
            )
        }
    }

    internal fun setCategoriesList(
        newList: ArrayList<StoreCategory>
    ) {
        binding?.apply {
            categoriesView?.apply {
                // An empty list hides the strip even when the bar type is Category.
                visibility =
                    if (newList.isEmpty()) View.GONE else View.VISIBLE
                this.onnTabSelected = this@CategoriesAndSearchView.onnTabSelected
                setData(newList)
            }
        }
    }

    fun setSearchProducts(
        products: ArrayList<Product>
    ) {
        binding?.apply {
            customSearchView?.apply {
                onGetMoreProductsClicked = this@CategoriesAndSearchView.onGetMoreProductsClicked
                onProductClicked = this@CategoriesAndSearchView.onProductClicked
                setSearchProducts(products)
            }
        }
    }

    fun setSearchVisible(b: Boolean) {
        binding?.apply {
            customSearchView.apply {
                // The keyboard is shown or hidden on inputText before the visibility changes.
                if (b) {
                    LayoutUtils.showKeyboard(this.binding.inputText)
                }else{
                    LayoutUtils.hideKeyboard(this.binding.inputText)
                }
                visibility = if (b) VISIBLE else View.GONE
            }

            categoriesView.apply {
                // The strip comes back only when search is hidden and the type is Category; for a
                // Search type, setSearchVisible(false) leaves both children gone.
                visibility = if (!b && appData.assistantBar?.type == AssistantBarType.Category)
                    VISIBLE
                else GONE
            }

        }
    }

}
