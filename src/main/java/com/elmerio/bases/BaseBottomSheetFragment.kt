/*
 * Base class for bottom sheet fragments that pair a ViewBinding with a BaseViewModel. The binding
 * is created once and kept across view recreations until onDestroy. observeViewModel runs on every
 * new view, while onFirstViewCreated runs only on the first one. Companion functions set the
 * sheet's state when it is shown and navigate through the nav controller, and the instance methods
 * forward to them. Titles and actions travel upward as fragment results, under "set_title" and
 * "action".
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.di.AppStyles
import app.di.AppUtils
import app.lifecycle.LambdaObserver
import app.navigation.ProductDetailsUtils
import app.network.BottomSheetEvent
import app.network.FragmentEvent
import com.badrsystems.lahmetak.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlin.Pair
import kotlinx.coroutines.launch

abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: VB? = null
    /**
     * Set by onViewCreated so that onFirstViewCreated runs once per fragment instance, not once
     * per view.
     */
    private var viewCreatedOnce = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract val viewModel: VM

    companion object {

        @JvmStatic
        fun setExpandedOnShow(fragment: BaseBottomSheetFragment<*, *>) {
            // Replaces any show listener already on the dialog. If the dialog does not exist yet,
            // nothing is set.
            fragment.dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Looks up the Material sheet container. If it is missing, the sheet keeps its
                // default state.
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = true
                }
            }
        }

        @JvmStatic
        fun setCollapsedOnShow(fragment: BaseBottomSheetFragment<*, *>) {
            fragment.dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        @JvmStatic
        fun navigateTo(fragment: BaseBottomSheetFragment<*, *>, destination: Int, bundle: Bundle? = null) {
            fragment.navigate(destination, bundle, null)
        }

        @JvmStatic
        fun openProductDetails(fragment: BaseBottomSheetFragment<*, *>, product: Product, resultKey: Int? = null) {
            // Either the digital cards style or a digital cards store selects the digital cards
            // sheet, and the same flag is passed into the arguments.
            val isDigitalCardsView = AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isDigitalCardsStore()
            val actionId = if (isDigitalCardsView) R.id.action_global_productDetailsDigitalCardsSheetFragment else R.id.action_global_productDetails
            
            fragment.navigate(actionId, ProductDetailsUtils.buildArguments(product, isDigitalCardsView), resultKey)
        }
    }

    fun openProductDetails(product: Product, resultKey: Int? = null) = openProductDetails(this, product, resultKey)

    fun setExpandedOnShow() = setExpandedOnShow(this)

    /** Opens the sheet expanded once it is shown. */
    fun setupBottomSheet() = setExpandedOnShow(this)

    fun setCollapsedOnShow() = setCollapsedOnShow(this)

    /** Navigates to [destination] from this sheet. */
    fun navigateTo(destination: Int, bundle: Bundle? = null) = navigateTo(this, destination, bundle)

    fun dismissSheet() = dismiss()

    fun navigate(destination: Int, bundle: Bundle?, resultKey: Int?) {
        // Runs in lifecycleScope, so the navigation is cancelled if the fragment is destroyed
        // before it runs.
        lifecycleScope.launch {
            // Optionally pops the back stack up to the given destination while navigating
            val navOptions = resultKey?.let { NavOptions.Builder().setPopUpTo(it, true).build() }
            findNavController().navigate(destination, bundle, navOptions)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the binding is cleared only in onDestroy, a recreated view returns the same root
        // view as before.
        if (binding == null){
            binding = createBinding(inflater, container)
        }
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The "title" argument may be a string resource id or a plain string. getInt gives 0 when
        // it is absent or is not an Int.
        val titleRes = arguments?.getInt("title") ?: 0
        var title = arguments?.getString("title")
        // A resource id of 7 gives getString(7). The string "Cart" gives "Cart". A missing or
        // empty title gives "".
        title = if (titleRes > 0) getString(titleRes) else if (title?.isEmpty() != false) "" else title
        // Goes to the manager that holds the parent fragment. With no parent fragment, nothing is
        // sent.
        parentFragment?.parentFragmentManager?.setFragmentResult(
            "set_title",
            bundleOf(Pair("set_title", title))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // Observers are attached again for every view because they are bound to
        // viewLifecycleOwner, while one-time setup is guarded here.
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            onFirstViewCreated()
        }

    }

    open fun onFirstViewCreated() {}
    open fun handleAction(action: FragmentEvent){}

    open fun observeViewModel() {
        // Index 0 marks refresh events and index 1 marks append events, so the receiver can tell
        // the two streams apart.
        viewModel.refreshState.observe(viewLifecycleOwner, LambdaObserver(BottomSheetEvent(this,0), 1))
        viewModel.appendState.observe(viewLifecycleOwner, LambdaObserver(BottomSheetEvent(this,1), 1))
    }

    /**
     * Sent to the activity's own fragment manager rather than to a parent fragment.
     */
    fun passMainAction(mainAction: FragmentEvent){
        (activity)?.supportFragmentManager?.setFragmentResult("action", bundleOf(
            Pair("action", mainAction)))
    }

    /**
     * With fromChild set, the result goes one fragment level higher, for a sheet nested inside a
     * child fragment.
     */
    fun passActionToParent(action: FragmentEvent, fromChild: Boolean){
        (if(fromChild) parentFragment?.parentFragment?.parentFragmentManager else parentFragment?.parentFragmentManager)
            ?.setFragmentResult("action", bundleOf(
                Pair("action", action)))
    }

}
