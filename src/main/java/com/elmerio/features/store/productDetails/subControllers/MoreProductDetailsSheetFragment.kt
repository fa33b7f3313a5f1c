/*
 * Bottom sheet with more about a product: its HTML description, installment options, and a weight,
 * size and SKU table. All of it comes from the ProductDetails passed in the arguments. The
 * "more_sheet_layout" flag chooses between two layouts. The new layout adds pull-to-refresh, a
 * read-more link, the installment list and the size table. The old layout only loads the
 * description into a web view. handleAction turns ButtonAction into the refresh spinner state. It
 * stores a SizeGuideState on the product and opens it in a nested size guide sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import data.storage.LanguagePrefs
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import app.di.isRtlLayout
import extensions.setOnClick
import extensions.dpToPx
import extensions.setWebView
import app.databinding.CommentCellHolder
import decorations.SpacingItemDecoration
import javax.inject.Inject
import language.LanguageUtils
import kotlin.jvm.internal.Ref
import app.product.details.SizeGuideState
import ok.InstallmentsAdapter
import app.productdetails.ProductWebViewClient
import app.productdetails.WebViewLayoutListener
import app.fragmentArgs.InstallmentSelectLambda
import app.fragmentArgs.MultiActionLambda
import app.fragmentArgs.SizeGuideLambda
import app.store.callbacks.CallbackDispatcher

@AndroidEntryPoint
class MoreProductDetailsSheetFragment :
    Hilt_MoreProductDetailsSheetFragment<CommentCellHolder, ProductDetailsViewModel>() {

    @Inject
    lateinit var currentLang: LanguagePrefs

    /**
     * False when there are no arguments or the key is missing, which selects the old layout.
     */
    private val isNewLayoutEnabled by lazy {
        arguments?.getBoolean("more_sheet_layout", false) ?: false
    }


    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    private val installmentsAdapter = InstallmentsAdapter()

    /**
     * Read on first use. The cast throws if the arguments are missing or hold no "main_product",
     * so the sheet must be opened with that argument.
     */
    private val productDetails: ProductDetails by lazy {
        arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "main_product", ProductDetails::class.java) } as ProductDetails
    }

    /**
     * viewModels() scopes this instance to this sheet, so it is separate from any view model held
     * by the host screen.
     */
    override val viewModel by viewModels<ProductDetailsViewModel>()

    /** The product whose details the sheet shows. */
    @JvmName("mainProduct")
    fun getProductDetails(): ProductDetails = productDetails

    override fun handleAction(action: FragmentAction) {
        if (action is ButtonAction) {
            // The spinner follows the loading state carried by the action: it shows while a
            // request is running and hides when the request ends.
            binding?.swipeRefresh?.isRefreshing = action.isLoading
        } else if (action is SizeGuideState) {
            // The fetched list is kept on this sheet's product. The nested sheet then gets the
            // same list under "size_guide_list".
            productDetails.sizeGuidesList = action.data
            // Shown through childFragmentManager, so the nested sheet belongs to this sheet's
            // fragment manager.
            SizeGuideSheetFragment().apply {
                arguments = bundleOf("size_guide_list" to action.data)
            }.show(childFragmentManager, "SizeGuideSheetFragment")
        }
    }

    override fun onFirstViewCreated() {
        if (isNewLayoutEnabled) {
            binding?.let { views ->
                views.swipeRefresh.apply {
                    isVisible = true
                    setOnRefreshListener(CallbackDispatcher(this, 7))
                }

                views.tvShowMore.text = LanguageUtils.getWord(languageWords, "read_more")
                views.webViewProductDetails.apply {
                    // This static switch applies to every WebView in the process, not only to this
                    // one.
                    WebView.setWebContentsDebuggingEnabled(false)
                    isScrollContainer = false
                    settings.domStorageEnabled = true
                    // Transparent, so the container behind the description shows through.
                    setBackgroundColor(Color.TRANSPARENT)
                    webViewClient = ProductWebViewClient(2)
                    addOnLayoutChangeListener(
                        WebViewLayoutListener(this, this@MoreProductDetailsSheetFragment, views, 2)
                    )

                }
            }
            // With a null description neither branch runs, and the container keeps the visibility
            // set in its layout.
            productDetails.description?.let { description ->
                // Short descriptions are treated as empty and the container is hidden
                if (description.length > 14) {
                    binding?.apply {
                        webViewContainer.isVisible = true
                        // The new layout takes its text direction from isRtlLayout(); the old
                        // layout uses the saved language's rtl flag.
                        webViewProductDetails.setWebView(description, isRtlLayout())
                        tvShowMore.setOnClick { MultiActionLambda(0, this@MoreProductDetailsSheetFragment, this).invoke(it) }
                    }
                } else {
                    binding?.webViewContainer?.isVisible = false
                }
            }

            // Runs only when there is at least one installment. A null or empty list leaves the
            // list view as the layout set it.
            productDetails.servicesBlocks?.installments?.takeUnless { it.isNullOrEmpty() }?.let {
                installmentsAdapter.apply {
                    onSelectInstallment = InstallmentSelectLambda(this@MoreProductDetailsSheetFragment)
                    installmentsList = productDetails.servicesBlocks?.installments
                }
                binding?.rvSlogs?.apply {
                    val space = 8f.dpToPx
                    addItemDecoration(SpacingItemDecoration(0, 0, space, space))
                    adapter = installmentsAdapter
                    visibility = View.VISIBLE
                }
            }


            productDetails.let {
                binding?.viewWeightAndSizeTable?.apply {
                    // The table is shown when there is a weight label, the size guide flag is
                    // true, or the SKU is not empty. Otherwise it keeps its layout visibility and
                    // gets no click handler.
                    if (it.weightLabel != null || it.hasSizeGuide == true || !it.sku.isNullOrEmpty()) {
                        isVisible = true
                        onTableSizeClicked = SizeGuideLambda(it, this@MoreProductDetailsSheetFragment)
                        setData(it)
                    }
                }

            }

        } else {
            productDetails.description?.let { description ->
                val layoutState = Ref.IntRef()
                binding?.webView?.apply {
                    addOnLayoutChangeListener(
                        WebViewLayoutListener(layoutState, this, this@MoreProductDetailsSheetFragment)
                    )
                    // In the old layout there is no length check, so any non-null description is
                    // loaded.
                    setWebView(description, currentLang.getLanguage().rtl)
                }
            }
        }
    }

    /**
     * Both layouts share the CommentCellHolder binding; the flag decides only which of its views
     * are filled.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentCellHolder =
        CommentCellHolder.inflate(inflater, container, false)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
