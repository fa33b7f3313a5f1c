/*
 * Gives full-screen fragments one shared lifecycle and routes the view model's four event channels
 * each to its own receiver. The binding is made once and survives view recreation until onDestroy.
 * Each new view lifecycle re-registers the observers, and onFirstViewCreated runs only once.
 * sendMainAction lets a subclass post to the activity's "action" listener directly, the same way
 * the append channel does.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.network.FragmentAction

/**
 * Base screen fragment that exposes its view model as [viewModel]; like [BaseFragment] it keeps one
 * binding until onDestroy, runs [onFirstViewCreated] once per instance and routes the view model's
 * four event channels.
 */
abstract class BaseViewFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract val viewModel: VM
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun onFirstViewCreated() {}
    open fun handleAction(action: FragmentAction) {}

    /** Hands [mainAction] to the activity, as [BaseFragment.sendMainAction] does. */
    fun sendMainAction(mainAction: FragmentAction) {
        // Dropped when the fragment is not attached to an activity. bundleOf throws if the
        // action's type cannot be stored in a Bundle.
        activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to mainAction))
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // Reached only when no binding exists, so a view recreated from the back stack gets
            // the first root again.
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
        observeViewModel()
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            onFirstViewCreated()
        }
    }

    open fun observeViewModel() {
        // As in BaseFragment: refresh is handled here, append goes to the activity, empty to the
        // parent's host and extra to the child fragments.
        viewModel.refreshState.observe(viewLifecycleOwner) { handleAction(it) }
        viewModel.appendState.observe(viewLifecycleOwner) {
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        viewModel.emptyState.observe(viewLifecycleOwner) {
            // Goes to the manager that holds the parent fragment. A fragment with no parent drops
            // the event.
            parentFragment?.parentFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        viewModel.extraState.observe(viewLifecycleOwner) {
            // Posted on this fragment's own child manager under the key "child_cation", so only
            // listeners registered there by child fragments receive it.
            childFragmentManager.setFragmentResult("child_cation", bundleOf("child_cation" to it))
        }
    }
}
