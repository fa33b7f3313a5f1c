/*
 * Renders one size guide's HTML description in a WebView. It reads the guide from the "size_guide"
 * argument and uses the injected language prefs to choose right-to-left or left-to-right layout
 * when loading the HTML.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSizeGuideDetailsBinding
import extensions.loadHtml
import javax.inject.Inject
import data.storage.LanguagePrefs
import app.fragmentArgs.ElmerioWebViewClient

@AndroidEntryPoint
class SizeGuideDetailsFragment :
    Hilt_SizeGuideDetailsFragment<FragmentSizeGuideDetailsBinding, EmptyViewModel>() {

    override val viewModel: EmptyViewModel by viewModels()

    private val sizeGuide by lazy {
        // The "size_guide" argument is required: with no arguments requireArguments throws, and a
        // missing guide makes the non-null cast fail on first use.
        androidx.core.os.BundleCompat.getParcelable(requireArguments(), "size_guide", ProductDetails.SizeGuides::class.java) as ProductDetails.SizeGuides
    }

    /**
     * Hilt injects this field, so it is set before onViewCreated reads the language.
     */
    @Inject
    lateinit var currentLang: LanguagePrefs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.webView?.let {
            it.webViewClient = ElmerioWebViewClient(it, 1)
            loadHtml(
                it,
                sizeGuide.description ?: "",
                currentLang.getLanguage().rtl
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSizeGuideDetailsBinding.inflate(inflater, container, false)

}
