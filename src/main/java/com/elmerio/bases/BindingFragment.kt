/*
 * Gives the orders screens one shared lifecycle, plus helpers for event routing, navigation and
 * the app's settings page. onCreateView keeps the first binding, and onViewCreated wires the four
 * view-model channels for each view lifecycle before the one-time onFirstViewCreated. Empty events
 * go out through sendAction, which subclasses can also call for events coming from their children.
 * navigate defers navigation to the lifecycle scope.
 */
package com.elmerio.bases

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.network.FragmentAction
import kotlinx.coroutines.launch

/**
 * Base screen fragment of the orders screens (the orders list, the invoice page): like
 * [BaseFragment] it keeps one binding until onDestroy, runs [onFirstViewCreated] once per instance
 * and routes the view model's four event channels.
 */
abstract class BindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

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
            // getViewModel returns the plain BaseViewModel, but the binding is still cast to VB.
            // createBinding must return that exact type.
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
        getViewModel().refreshState.observe(viewLifecycleOwner) { handleAction(it) }
        getViewModel().appendState.observe(viewLifecycleOwner) {
            activity?.supportFragmentManager?.setFragmentResult("action", bundleOf("action" to it))
        }
        // fromChild is false here, so empty events reach the manager holding the parent fragment.
        getViewModel().emptyState.observe(viewLifecycleOwner) { sendAction(it, false) }
        getViewModel().extraState.observe(viewLifecycleOwner) {
            childFragmentManager.setFragmentResult("child_cation", bundleOf("child_cation" to it))
        }
    }

    /**
     * Picks the receiving manager by depth. false means the manager that holds the parent; true
     * means one level higher, the manager that holds the grandparent. If any fragment on the way
     * is missing, the chain yields null and nothing is sent.
     */
    fun sendAction(action: FragmentAction, fromChild: Boolean) {
        (if (fromChild) parentFragment?.parentFragment?.parentFragmentManager else parentFragment?.parentFragmentManager)
            ?.setFragmentResult("action", bundleOf("action" to action))
    }

    /**
     * Navigates with [action]; with [startDestination], the back stack is first popped back to
     * that destination.
     */
    fun navigate(action: Int, bundle: Bundle? = null, startDestination: Int? = null) {
        // lifecycleScope runs on the main thread and cancels the launch if the fragment's
        // lifecycle is destroyed first, so no navigation happens then.
        lifecycleScope.launch {
            // popUpTo with inclusive false keeps startDestination itself on the stack. Example:
            // stack A→B→C with startDestination A leaves A and then adds the target. A null
            // startDestination gives null options, a plain navigate.
            val navOptions = startDestination?.let { NavOptions.Builder().setPopUpTo(it, false).build() }
            findNavController().navigate(action, bundle, navOptions)
        }
    }

    /** Opens the system settings page of this app (to grant a denied permission). */
    fun launchAppSettings() {
        // The URI is "package:" plus this app's package name. requireContext throws if the
        // fragment is not attached.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }
}
