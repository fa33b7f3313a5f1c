package com.elmerio.features.store.productsCategory

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.di.AppUtils

/** Opens the page behind a clicked product of the products category screen. */
object LinkHandler {

    /** Opens [url], the product's address; [title] and [fragmentManager] are the caller's context. */
    fun onHandleClick(context: Context, url: String, title: String, fragmentManager: FragmentManager) {
        if (url.isNotEmpty()) AppUtils.openLink(context, url)
    }
}
