/*
 * A host screen that shows branch pages under a shared header bar. When the view is first created,
 * it colors the toolbar and the title from appData.appBar. Actions reach handleAction in two ways:
 * directly, or from child fragments as fragment results under the key "action". These actions
 * switch the header between a logo and a text title, and decide which single header button is
 * shown. The contact button opens the contact bottom sheet. The search button forwards
 * OnSearchLocationEvent to the screen currently shown in the nested navigation host.
 */
package com.elmerio.features.menuTheme.hostBranches

import app.network.ScreenEvent as BranchesAction
import app.network.FragmentAction
import app.network.GridBinding
import actions.LogoAction
import app.network.TitleAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import address.OnSearchLocationEvent
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import app.databinding.FragmentHostBranchesBinding as MainHeaderBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import extensions.loadImage
import javax.inject.Inject
import app.di.setSafeOnClickListener as setOnSafeClick

@AndroidEntryPoint
class HostBranchesFragment : Hilt_HostBranchesFragment<MainHeaderBinding, EmptyViewModel>() {

    override val viewModel: EmptyViewModel by viewModels()
    @Inject
    lateinit var appData: AppData

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainHeaderBinding {
        return MainHeaderBinding.inflate(inflater,container,false)
    }

    override fun onFirstViewCreated() {
        binding?.apply {
            appData.appBar?.let { appBar ->
                toolbar.setBackgroundColor((appBar.bg ?: 0xFFFFFFFFL).toInt())
                toolbarContainer.setBackgroundColor((appBar.bg ?: 0xFFFFFFFFL).toInt())

                    // The title uses the app bar's icon color and falls back to white. If appBar
                    // is null, none of the coloring in this block runs.
                    tvTile.setTextColor(appBar.iconsColor?.toInt() ?: 0xFFFFFFFF.toInt())
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        super.handleAction(action)
        when(action){
            is LogoAction ->{
                binding?.apply {
                    tvTile.visibility = View.GONE
                    ivLogo.visibility = View.VISIBLE
                    appData.appBar.let {
                        ivLogo.loadImage("${it?.logo}")
                    }
                }

            }
            is TitleAction ->{
                binding?.apply {
                    ivLogo.visibility = View.GONE
                    tvTile.visibility = View.VISIBLE
                    tvTile.text = action.title
                }

            }
            is BranchesAction ->{
                binding?.apply {
                    // A Branches screen shows only the contact button and an AddNewAddress screen
                    // shows only the search button. Any other value hides both.
                    contactButton.visibility = if(action.data == GridBinding.Branches) View.VISIBLE else View.GONE
                    searchButton.visibility = if(action.data == GridBinding.AddNewAddress) View.VISIBLE else View.GONE
                    // The listeners are set again on each such action, and each new listener
                    // replaces the previous one.
                    contactButton.setOnSafeClick {
                        navigateToContactSheet()
                    }
                    searchButton.setOnSafeClick {
                        navigateToSelectAddress()
                    }
                }
            }
            else -> {}
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the child fragment manager and tied to this fragment's
        // lifecycle, so only results set by child fragments under "action" arrive here. A value
        // that is not a FragmentAction is ignored.
        childFragmentManager.setFragmentResultListener("action", this){
            _ , bundle->
            bundle.getInt("tabIndex", DEFAULT_INDEX)
            (bundle["action"] as? FragmentAction)?.let { handleAction(it) }
        }
    }

    /** The contact button: the restaurant's contact sheet. */
    private fun navigateToContactSheet() =
        ContactRestaurantBottomSheetFragment().show(childFragmentManager, "ContactRestaurantBottomSheetFragment")

    /** The search button: the add-address screen shown in this host opens the place search. */
    private fun navigateToSelectAddress() {
        // Two levels down: this fragment's child manager holds the nav host with id
        // nav_host_branches, and that host's own child manager names the screen currently shown as
        // its primary navigation fragment. If any step is null or the screen is not a
        // BaseFragment, nothing happens.
        val screen = childFragmentManager.findFragmentById(R.id.nav_host_branches)?.childFragmentManager?.primaryNavigationFragment
        (screen as? BaseFragment<*, *>)?.handleAction(OnSearchLocationEvent)
    }
    companion object {
        /**
         * Fallback used when a result bundle has no "tabIndex" entry.
         */
        const val DEFAULT_INDEX = 0
    }
}
