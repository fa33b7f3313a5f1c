/*
 * Gives bottom sheets one shared lifecycle, reading the view model from the viewModel property. A
 * binding is created on the first onCreateView and returned again on later ones. Each
 * onViewCreated calls observeViewModel for the new view lifecycle, then runs onFirstViewCreated
 * only if it has never run on this instance.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.network.FragmentAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets that expose their view model as [viewModel]; like
 * [BaseBottomSheetFragment] it keeps one binding until onDestroy and runs [onFirstViewCreated]
 * once per instance.
 */
abstract class BaseSheetViewFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract val viewModel: VM
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun onFirstViewCreated() {}
    open fun handleAction(action: FragmentAction) {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // The unchecked cast depends on createBinding returning exactly VB. Erasure lets a
            // wrong type pass here and fail only where binding is used.
            binding = createBinding(inflater, container) as VB
        }
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come before first-time setup, so setup code that posts events already has a
        // listener.
        observeViewModel()
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            onFirstViewCreated()
        }
    }

    /**
     * Open so a sheet can observe more channels. An override that skips super loses the refresh
     * and append routing.
     */
    open fun observeViewModel() {
        // Refresh events are handled by the sheet, append events go to the activity.
        viewModel.refreshState.observe(viewLifecycleOwner) { handleAction(it) }
        viewModel.appendState.observe(viewLifecycleOwner) {
            // With no activity attached the event is silently lost.
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
    }
}
