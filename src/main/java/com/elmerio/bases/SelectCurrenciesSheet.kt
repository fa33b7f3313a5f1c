/*
 * Gives selection sheets one shared lifecycle with an optional view model. The binding is created
 * once and kept until onDestroy, and bindViews runs on the first view only. Refresh events from
 * the view model and choices passed to dispatchActionToScreen both end in onAction, so a subclass
 * handles both in one place. Append events go to the activity's "action" result.
 */
package com.elmerio.bases

import actions.ConfirmAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.network.FragmentAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the selection sheets (the language picker): one binding kept until onDestroy,
 * [bindViews] run once per instance, and the choice reported to the sheet itself through
 * [dispatchActionToScreen].
 */
abstract class SelectCurrenciesSheet<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    /** What a sheet reports about its choice. */
    enum class ActionType { CONFIRM_ACTION }

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    /**
     * May return null; the sheet then registers no observers and only dispatchActionToScreen feeds
     * onAction.
     */
    abstract fun getViewModel(): BaseViewModel?

    open fun bindViews() {}
    open fun onAction(action: FragmentAction) {}

    /** Hands the chosen [value] to [onAction], wrapped in the action that [type] names. */
    fun dispatchActionToScreen(type: ActionType, value: Any?) {
        when (type) {
            // The action is handed straight to onAction on the calling thread. It does not pass
            // through the view model or the fragment manager, and a null value is wrapped as is.
            ActionType.CONFIRM_ACTION -> onAction(ConfirmAction(value))
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // createBinding already returns VB, so no cast is needed, unlike the other bases.
            binding = createBinding(inflater, container)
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
        getViewModel()?.refreshState?.observe(viewLifecycleOwner) { onAction(it) }
        getViewModel()?.appendState?.observe(viewLifecycleOwner) {
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            bindViews()
        }
    }
}
