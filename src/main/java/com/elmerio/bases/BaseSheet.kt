/*
 * Gives small bottom sheets one shared lifecycle; each subclass builds the binding and names the
 * view model. onCreateView makes a binding only when none is held. onViewCreated then attaches the
 * view model's refresh and append channels to the current view lifecycle and runs setupViews the
 * first time only. Because binding and flag outlive the view, a recreated view reuses the first
 * root and skips setup.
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
 * Base of the small bottom sheets that make their binding in [inflateBinding] and set up their
 * views once in [setupViews]; the binding is kept from the first onCreateView until onDestroy.
 */
abstract class BaseSheet<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun provideViewModel(): BaseViewModel

    open fun setupViews() {}
    open fun handleAction(action: FragmentAction) {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // VB is erased at run time, so this cast cannot fail here. inflateBinding must return
            // the sheet's own binding type, or the failure surfaces later where binding is read.
            binding = inflateBinding(inflater, container) as VB
        }
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh events are handled by the sheet, append events go to the activity.
        provideViewModel().refreshState.observe(viewLifecycleOwner) { handleAction(it) }
        provideViewModel().appendState.observe(viewLifecycleOwner) {
            // The event reaches the listener the activity's fragment manager holds for the key
            // "action". While the sheet is detached, activity is null and the event is dropped.
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        // The observers above are registered again for every new view. Setup is not, because the
        // views it configured are the same objects kept in binding.
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            setupViews()
        }
    }
}
