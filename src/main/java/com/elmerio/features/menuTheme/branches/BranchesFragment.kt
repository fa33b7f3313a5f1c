/*
 * Screen where the user picks a pickup branch or a saved delivery address, then confirms a branch
 * before moving on to the menu. On the first view it asks the view model for the home page, the
 * branch list and, when logged in, the user's addresses. Each answer comes back through
 * handleAction as an event that fills the photo slider or one of the two adapters. The two option
 * buttons swap which adapter the single branchesRecyclerView shows. Taps in the branch list set
 * selectedBranch, and the confirm button saves that branch through branchShared and opens the
 * menu.
 */
package com.elmerio.features.menuTheme.branches

import app.network.ButtonAction
import actions.LogoAction as CategoriesShared
import app.network.FragmentAction
import app.network.ScreenEvent as PageAction
import app.network.GridBinding as PageType
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import checkout.AddressAdapter
import auth.OpenLogin
import com.badrsystems.lahmetak.R
import navigation.NavControllerFinder
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentBranchesBinding
import decorations.SpacingItemDecoration
import drawables.roundedDrawable
import app.events.GetHomePageSuccess
import app.events.OnDeleteMyAddressSuccess
import app.events.OnGetBranchesSuccess
import app.events.OnGetMyAddressSuccess
import app.events.OnPostAssignShippingSuccess
import app.events.BranchSelectionHandler
import javax.inject.Inject
import app.branches.BranchesAdapter
import slider.PhotosSliderAdapter
import data.storage.BranchPrefs
import data.storage.UserSession
import dispatch.AddressPermissionCallback
import extensions.color
import utils.LayoutUtils
import extensions.dp
import extensions.dpFloat

@AndroidEntryPoint
class BranchesFragment : Hilt_BranchesFragment<FragmentBranchesBinding, BranchesViewModel>() {

    override val viewModel: BranchesViewModel by viewModels()
    private val photosSliderAdapter = PhotosSliderAdapter()
    /**
     * Despite its name, this BranchesAdapter holds the branch list from OnGetBranchesSuccess and
     * is the list shown first and on the pickup option.
     */
    val deliveryOptionsAdapter = BranchesAdapter(1)
    /**
     * Holds the saved addresses from OnGetMyAddressSuccess and OnDeleteMyAddressSuccess and is
     * shown on the delivery option.
     */
    val branchesAdapter = AddressAdapter()
    /**
     * Coarse and fine location are asked for together each time the add-new row is tapped.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * The result opens the add-address map (AddressPermissionCallback, kind 4 of the merged
     * CallbackDispatcher).
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), AddressPermissionCallback(this))
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var userShared: UserSession
    @Inject lateinit var branchShared: BranchPrefs
    /**
     * The branch the confirm button assigns. It is set by taps in deliveryOptionsAdapter, and
     * while it is null the confirm button does nothing.
     */
    var selectedBranch: Branch? = null
    /**
     * Set by taps in branchesAdapter; the add-address map then edits it (AddressPermissionCallback).
     */
    var currentBranch: Branch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both results reload the addresses, after a new location is added and after a login. The
        // login listener sits on the activity's manager but is tied to this fragment's lifecycle,
        // so it is dropped when the fragment is destroyed.
        setFragmentResultListener("add_new_location") { _, _ ->
            viewModel.refreshProducts()
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this
        ) { _, _ ->
            viewModel.refreshProducts()
        }

    }

    override fun onResume() {
        super.onResume()
        // Login state is read again on every resume, and only the last address row is redrawn to
        // show the new flag.
        branchesAdapter.isLoggedIn = userShared.isLoggedIn()
        branchesAdapter.notifyItemChanged(branchesAdapter.addresses.size - 1)
    }

    override fun onStart() {
        super.onStart()
        // Both events are sent on every start with the flag false; the second marks this screen as
        // PageType.Branches.
        sendAction(CategoriesShared, false)
        sendAction(PageAction(PageType.Branches), false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBranchesBinding {
        val binding = FragmentBranchesBinding.inflate(
            inflater,
            container,
            false
        )
        with(binding) {
            // The layout reads its texts from languageWords through this binding variable.
            words = languageWords
        }
        return binding
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Adding an address first asks for location permissions. Login opens OpenLogin in the
        // activity's nav host, and a tapped address becomes currentBranch.
        branchesAdapter.onAddNewClicked = { permissionLauncher.launch(locationPermissions) }
        branchesAdapter.onLoginClicked = { NavControllerFinder.find(R.id.nav_host_activity, requireActivity()).navigate(OpenLogin) }
        branchesAdapter.onAddressClicked = { currentBranch = it }
        branchesAdapter.onOptionsClick = BranchSelectionHandler(this, 1)
        deliveryOptionsAdapter.onItemClick = { selectedBranch = it }
        deliveryOptionsAdapter.onLocationClick = BranchSelectionHandler(this, 3)
    }

    override fun onFirstViewCreated() {
        val model = viewModel
        // The home page request goes straight through storeRepository. Its data, or an empty list
        // when null, becomes GetHomePageSuccess, which feeds the photo slider in handleAction.
        model.launchFlow(
            apply = model.storeRepository.getHomePage(false),
            onSuccess = { model.sendAction(GetHomePageSuccess(it.data ?: arrayListOf())) }
        )
        // Branches always load, but addresses need a login, so a guest sees none until the login
        // result calls refreshProducts.
        viewModel.loadProducts()
        if (userShared.isLoggedIn()) viewModel.refreshProducts()
        binding?.apply {
            languageWords.pages.checkout["delivery_option"].also {
                deliveryOption.updateSelection("\uef32", it)
            }
            languageWords.pages.checkout["pickup_option"].also {
                pickupOption.updateSelection("\ue95f", it)
            }
            branchesRecyclerView.apply {
                // The list starts on the branches adapter, the same one the pickup option shows.
                adapter = deliveryOptionsAdapter
                val itemSpacing = 4f.dp
                val edgeSpacing = 14f.dp
                addItemDecoration(SpacingItemDecoration(edgeSpacing, edgeSpacing, itemSpacing, itemSpacing))
            }
            val topCornerRadius = 18f.dpFloat
            // Bordered white panel. The per-corner radii set afterwards replace the 32dp radius,
            // passing 18dp for the first two corners and 0 for the last two.
            container.background = roundedDrawable(
                strokeWidth = 2f.dp,
                strokeColor = color(R.color.lighter_border, container),
                cornerRadius = 32f.dpFloat,
                backgroundColor = color(R.color.white, container)
            ).apply {
                setCornerRadii(LayoutUtils.cornerRadii(topCornerRadius, topCornerRadius, 0f, 0f))
            }
            confirmButton.apply {
                background = roundedDrawable(
                    cornerRadius = 8f.dpFloat,
                    backgroundColor = color(R.color.light_border, this)
                )
                setOnClickListener {
                    // Confirming calls handleAction directly instead of making a request, so the
                    // branch is saved and the screen navigates at once.
                    selectedBranch?.let { handleAction(OnPostAssignShippingSuccess(it)) }
                }
            }
            // Delivery lists the saved addresses, pickup lists the branches
            deliveryOption.setOnClickListener {
                branchesRecyclerView.adapter = branchesAdapter
            }
            pickupOption.setOnClickListener {
                branchesRecyclerView.adapter = deliveryOptionsAdapter
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The loading state comes from ButtonAction, and the button is also told whether a
                // branch is selected.
                binding?.confirmButton?.setLoading(action.isLoading, selectedBranch != null)
            }

            is GetHomePageSuccess -> {
                val photosComponent =
                    action.components.find { it.type == HomePageModel.ComponentType.PhotosSlider }
                if (photosComponent != null) {
                    binding?.placeholderView?.visibility = View.GONE
                    val imagesUrl = photosComponent.settings.imagesUrl
                    val photosDesign = photosComponent.settings.design?.photosSliderDesign
                    val imageDimensions = photosComponent.settings.design?.imageDimension
                    photosSliderAdapter.updateData(imagesUrl, photosDesign, imageDimensions)
                    binding?.apply {
                        secondList.apply {
                            visibility = View.VISIBLE
                            adapter = photosSliderAdapter
                            setHasFixedSize(true)
                            setItemViewCacheSize(5)
                            // A horizontal layout plus PagerSnapHelper makes the slider stop on
                            // one photo at a time.
                            layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            PagerSnapHelper().attachToRecyclerView(this)
                            val margin = 8f.dp
                            val cornerMargin = 4f.dp
                            // The Sides design spaces items by 4dp and Boxed by 8dp, while any
                            // other or null design gets no spacing decoration.
                            when (photosComponent.settings.design?.photosSliderDesign) {
                                HomePageModel.PhotosSliderDesign.Sides -> {
                                    addItemDecoration(SpacingItemDecoration(cornerMargin, cornerMargin))
                                }

                                HomePageModel.PhotosSliderDesign.Boxed -> {
                                    addItemDecoration(SpacingItemDecoration(margin, margin))
                                }

                                else -> {}
                            }
                        }
                        // The indicator is sized from the adapter's item count after updateData,
                        // so it matches the photos just loaded.
                        pagerIndicator.updateIndicator(
                            secondList,
                            photosSliderAdapter.items.size,
                            true
                        )
                    }
                }
            }

            is OnGetBranchesSuccess -> {
                // A null list keeps the current branches. Otherwise the items are replaced whole
                // and the list is fully redrawn.
                action.branches?.let {
                    deliveryOptionsAdapter.apply {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }

            is OnGetMyAddressSuccess -> {
                // Same whole-list replacement as for branches, and a null address list leaves the
                // shown addresses as they are.
                action.address?.let {
                    branchesAdapter.addresses.clear()
                    branchesAdapter.addresses.addAll(it)
                    branchesAdapter.notifyDataSetChanged()
                }
            }


            is OnPostAssignShippingSuccess -> {
                // The branch is stored before navigating, and the menu is opened through the
                // restaurant nav host rather than this fragment's own controller.
                branchShared.saveBranch(action.branch)
                navigateTo(
                    fragment = this,
                    destinationID = R.id.action_hostBranchesFragment_to_hostMenuFragment,
                    navId = R.id.nav_host_restaurant
                )

            }

            is OnDeleteMyAddressSuccess -> {
                // A delete returns the addresses that remain, so the list is replaced just as on
                // load.
                action.address?.let {
                    branchesAdapter.addresses.clear()
                    branchesAdapter.addresses.addAll(it)
                    branchesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /** Navigates with [destinationID] in the nav host [navId] of [fragment]'s activity. */
    private fun navigateTo(fragment: Fragment, destinationID: Int, navId: Int) {
        // The controller is looked up by the view id navId in the activity, and Navigation throws
        // if that view has no NavController.
        Navigation.findNavController(fragment.requireActivity(), navId).navigate(destinationID)
    }
}
