/*
 * Loads a single external page into a WebView. The URL comes from the parcelable stored under
 * ExternalLinksWebViewActivity.AppAction.URL_ARG, and setupViews hands it to the binding's
 * webView. The fragment uses EmptyViewModel, so no loading or actions pass through a view model.
 */
package com.elmerio.features.store.externalLinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.databinding.ExternalLinksBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that hosts a WebView to display external link pages
 */
@AndroidEntryPoint
class ExternalLinksWebViewFragment : Hilt_ExternalLinksWebViewFragment<ExternalLinksBinding, EmptyViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModel by viewModels<EmptyViewModel>()

    /**
     * NONE skips locking, since the value is read only from setupViews on the main thread. A
     * missing argument or a null url leaves the WebView unloaded.
     */
    private val urlLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelableConditional(
            ExternalLinksWebViewActivity.AppAction.URL_ARG,
            EffectData::class
        )?.url
    }

    /**
     * Inflate the fragment view using ViewBinding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExternalLinksBinding {
        return ExternalLinksBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        urlLazy.value?.let {
            binding?.webView?.load(it)
        }
    }
}
