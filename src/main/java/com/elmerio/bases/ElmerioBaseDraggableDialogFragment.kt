/*
 * Gives draggable dialog sheets one shared lifecycle. The first onCreateView builds the binding
 * and later views reuse it until onDestroy. onViewCreated connects refresh events to handleAction
 * and append events to the activity's "action" result for each view lifecycle. It calls
 * onFirstViewCreated once, after the observers exist.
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
 * Base of the draggable dialog sheets (payment disabled, force update of the mobile number, the
 * order option sheet): one binding kept until onDestroy, [onFirstViewCreated] run
 * once per instance, and the view model's refresh events handled by [handleAction].
 */
abstract class ElmerioBaseDraggableDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun getViewModel(): BaseViewModel

    open fun onFirstViewCreated() {}
    open fun handleAction(action: FragmentAction) {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // Unchecked: a binding of another type is not caught by this cast, only later where
            // binding is used as VB.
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
        // Refresh events are handled by the sheet, append events go to the activity.
        getViewModel().refreshState.observe(viewLifecycleOwner) { handleAction(it) }
        getViewModel().appendState.observe(viewLifecycleOwner) {
            // Lost when the sheet is not attached to an activity.
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        // Set before the call, so a subclass that triggers a new view from inside
        // onFirstViewCreated does not run it twice.
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            onFirstViewCreated()
        }
    }
}
