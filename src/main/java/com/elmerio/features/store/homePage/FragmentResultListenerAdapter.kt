/*
 * Reads the parcelable with BundleCompat as a FragmentAction and forwards it to the wrapped
 * fragment. requestKey is never consulted, so one adapter can be registered for any key.
 */
package com.elmerio.features.store.homePage

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import app.network.FragmentAction
import com.elmerio.bases.BaseFragment

/**
 * Hands the action a parent screen sends under "child_cation" to [fragment]'s handleAction; a
 * result without one is ignored.
 */
class FragmentResultListenerAdapter(val fragment: BaseFragment<*, *>) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        BundleCompat.getParcelable(result, "child_cation", FragmentAction::class.java)?.let {
            fragment.handleAction(it)
        }
    }
}
