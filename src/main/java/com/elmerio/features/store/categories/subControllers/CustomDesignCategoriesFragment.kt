/*
 * Shows categories in a layout chosen by the design that arrives with the data: an optional top
 * tab bar, an optional side menu of parent categories, an optional search bar and a list of
 * categories. onFirstViewCreated starts the load, and the view model answers with
 * GetCustomCategoriesSuccess through handleAction. That branch sends LoadTopMenuElements,
 * LoadSideMenuElements or LoadCustomCategories back into handleAction itself. The two adapters are
 * shared by those branches, and side menu selection lives in the isSelected flags of the category
 * objects. Search results and the loading state arrive as further actions.
 */
package com.elmerio.features.store.categories.subControllers

import app.network.ButtonAction
import app.network.FragmentAction
import app.categories.CustomCategoriesAdapter
import app.categories.SideMenuCategoriesAdapter
import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.categories.actions.GetCustomCategoriesSuccess
import app.ralbeZa.GetSearchProductSuccess
import app.categories.actions.LoadCustomCategories
import app.categories.actions.LoadSideMenuElements
import app.categories.actions.LoadTopMenuElements
import com.badrsystems.lahmetak.R
import com.google.android.material.tabs.TabLayout
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.homePage.FragmentResultListenerAdapter
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentCustomDesignCategoriesBinding
import decorations.SpaceDecoration
import decorations.SpacingItemDecoration
import javax.inject.Inject
import app.di.LayoutSize
import utils.appPrimaryColor
import utils.applyFontStyle
import extensions.createLayoutParams
import extensions.dpToPx
import utils.dpToPxFloat
import extensions.resolveColor
import scanner.HALauncher

@AndroidEntryPoint
class CustomDesignCategoriesFragment :
    Hilt_CustomDesignCategoriesFragment<FragmentCustomDesignCategoriesBinding, CategoriesViewModel>() {

    /**
     * viewModels() here is scoped to this fragment, so this is its own CategoriesViewModel
     * instance, separate from the one held by the parent CategoriesFragment.
     */
    val categoriesViewModel by viewModels<CategoriesViewModel>()

    override val viewModel: CategoriesViewModel get() = categoriesViewModel

    @Inject
    lateinit var languageWords: LanguageWords

    private val categoriesAdapter = CustomCategoriesAdapter()
    private val subCategoriesAdapter = SideMenuCategoriesAdapter()
    val cameraPermissions =
        arrayOf(Manifest.permission.CAMERA)
    /**
     * Registered in a field initializer because activity result callbacks must be registered
     * before the fragment is created. The scan starts only when the result holds no denied
     * permission.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (!result.values.contains(false))
                HALauncher().scanSomeThing(requireContext())
        }

    /**
     * The listener is tied to this fragment's lifecycle and receives results only while it is at
     * least started. If any of the three parent levels is null, nothing is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search bar searches through the store host, which hands the results
        // (GetSearchProductSuccess) to the tab on screen under "child_cation".
        parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation", this, FragmentResultListenerAdapter(this)
        )
    }

    /**
     * Refresh reloads the same data, so every refresh brings another GetCustomCategoriesSuccess
     * through handleAction.
     */
    override fun onFirstViewCreated() {
        // Load Categories
        viewModel.loadCustomCategories()
        binding?.apply {
            // Categories Refresh Layout
            refreshLayout.setOnRefreshListener {
                viewModel.loadCustomCategories()
            }
            // Categories Recycler View
            rvCustomCategories.addItemDecoration(SpacingItemDecoration(bottom = dpToPx(16F)))
            rvCustomCategories.addItemDecoration(SpaceDecoration(height = dpToPx(32F)))
            rvCustomCategories.adapter = categoriesAdapter
            sideMenuElements.adapter = subCategoriesAdapter
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleAction(action: FragmentAction) {
        when (action) {
            is GetCustomCategoriesSuccess -> {
                binding?.apply {
                    action.categoriesModel.apply {
                        // The adapter keeps its previous design when the answer carries none.
                        design?.let { categoriesAdapter.design = it }
                        val categories = categories ?: arrayListOf()
                        // A missing design becomes an empty CategoriesDesign whose null flags all
                        // read as false. Top menu, side menu and search are then hidden, and the
                        // categories go straight to LoadCustomCategories.
                        val design = design ?: CustomCategoriesModel.CategoriesDesign()
                        topMenuElements.visibility = if (design.showTopMenu == true) VISIBLE else GONE
                        sideMenuElements.visibility = if (design.showSideMenu == true) VISIBLE else GONE
                        val showSearch = design.showSearchBar == true
                        searchContainer.visibility = if (showSearch) VISIBLE else GONE
                        if (showSearch) {
                            searchView.apply {
                                val bkg = resolveColor(R.color.lighter_border, this@apply)
                                setCardBackground(radius = dpToPx(8F), backgroundColor = bkg)
                                // If checkPermissions returns true for the camera array, the scan
                                // waits for the permission request result; otherwise it starts at
                                // once.
                                onQrCodeClicked = {
                                    if (cameraPermissions.checkPermissions(requireContext()))
                                        permissionLauncher.launch(cameraPermissions)
                                    else
                                        HALauncher().scanSomeThing(requireContext())
                                }
                                // Closes the search view, then opens the chosen product.
                                onProductClicked = {
                                    this@CustomDesignCategoriesFragment.binding?.searchView?.isShow(false)
                                    openProductDetails(it)
                                }
                                onGetMoreProductsClicked = {
                                    hostActivity.openSearchProducts(this)
                                }
                                // Each query goes to the host. Results come back as
                                // GetSearchProductSuccess through the "child_cation" listener and
                                // are filled into the search view further down.
                                setSearchTextListener { query ->
                                    hostActivity.searchProducts(query)
                                }
                            }
                        }
                        // side menu width
                        guideline.apply {
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // The guideline sets the side menu's share of the width: 0.25
                                // gives it a quarter and 0 collapses it. LoadSideMenuElements may
                                // set it again from the size of its list.
                                guidePercent = if (design.showSideMenu == true) .25f else 0f
                            }
                        }
                        if (design.showTopMenu == true) {
                            // The listener is attached before the tabs are built. When TabLayout
                            // selects the first tab added, onTabSelected already fires and loads
                            // that tab's sub-categories.
                            topMenuElements.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    (tab?.customView as? ElmerioTextView)?.setTextColor(
                                        design.selectedCategoryColor?.toInt() ?: appPrimaryColor()
                                    )
                                    // The tag is the category object stored when the tab was
                                    // built. A tab without one leaves both lists as they are.
                                    val category = tab?.tag as? CustomCategoriesModel.CustomCategory ?: return
                                    val subCategories = category.subCategories ?: arrayListOf()
                                    // With the side menu on, the tab's sub-categories become the
                                    // side menu's parents; otherwise they fill the list directly.
                                    if (design.showSideMenu == true)
                                        handleAction(LoadSideMenuElements(subCategories, design))
                                    else
                                        handleAction(LoadCustomCategories(subCategories))
                                }

                                // A missing unselected color becomes 0, which is fully transparent
                                // text.
                                override fun onTabUnselected(tab: TabLayout.Tab?) {
                                    (tab?.customView as? ElmerioTextView)?.setTextColor(
                                        (design.unselectedCategoryColor ?: 0L).toInt()
                                    )
                                }

                                override fun onTabReselected(tab: TabLayout.Tab?) {}
                            })
                            topMenuElements.setSelectedTabIndicatorColor(
                                design.selectedCategoryColor?.toInt() ?: appPrimaryColor()
                            )
                            // The second argument is the selected text color. The custom tab views
                            // set their own colors in the listener above.
                            topMenuElements.setTabTextColors(
                                (design.unselectedCategoryColor ?: 0L).toInt(),
                                appPrimaryColor()
                            )
                            handleAction(
                                LoadTopMenuElements(
                                    categories = categories,
                                    unSelectedColor = design.unselectedCategoryColor,
                                    showSideMenu = design.showSideMenu ?: false
                                )
                            )
                        } else if (design.showSideMenu == true)
                            // Without a top menu, the whole category list becomes the side menu's
                            // parent list.
                            handleAction(LoadSideMenuElements(categories, design))
                        else
                            handleAction(LoadCustomCategories(categories))
                    }
                }
            }
            is LoadCustomCategories -> {
                (action.categories as MutableList<CustomCategoriesModel.CustomCategory>).removeAll { it.settings == null }
                // Entries without settings are removed just above, so visibility follows what is
                // displayed. For example, three categories that all lack settings show the empty
                // state and hide the list.
                binding?.emptyStateCategories?.visibility =
                    if (action.categories.isNotEmpty()) GONE else VISIBLE
                binding?.rvCustomCategories?.visibility =
                    if (action.categories.isEmpty()) GONE else VISIBLE
                categoriesAdapter.submitList(action.categories)
                // The click handler is set again on every load. A clicked category is handed to
                // hostActivity.replaceHostFragment.
                categoriesAdapter.onItemClick = {
                    hostActivity.replaceHostFragment(it)
                }
            }
            is LoadTopMenuElements -> {
                binding?.apply {
                    // Clearing first keeps a refresh from duplicating tabs.
                    topMenuElements.removeAllTabs()
                    action.categories.forEach { cat ->
                        cat.settings?.title?.let { title ->
                            topMenuElements.newTab().also { tab ->
                                tab.customView =
                                    ElmerioTextView(topMenuElements.context, null).apply {
                                        id = View.generateViewId()
                                        text = title
                                        gravity = Gravity.CENTER
                                        maxLines = 1
                                        // Text starts in the unselected color, and the tab
                                        // listener recolors it when the tab is selected.
                                        setTextColor((action.unSelectedColor ?: 0L).toInt())
                                        ellipsize = TextUtils.TruncateAt.END
                                        val padd = dpToPx(5F)
                                        setPadding(padd, 0, padd, 0)
                                        applyFontStyle(1)
                                        layoutParams = createLayoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                                    }
                                // The category is kept as the tab's tag and read back in
                                // onTabSelected. Categories without a title get no tab at all.
                                tab.tag = cat
                                topMenuElements.addTab(tab)
                            }
                        }
                    }
                    // Posted so it runs after the added tabs are in place. It clears the touch
                    // listener of one child of the tab strip and does nothing if that child is
                    // absent.
                    topMenuElements.post {
                        (topMenuElements.getChildAt(0) as? ViewGroup)?.getChildAt(5)?.setOnTouchListener(null)
                    }
                }
            }
            is LoadSideMenuElements -> {
                binding?.apply {
                    // Selection is kept in the category objects, so a list that already has a
                    // selected parent keeps it. Example: for parents A and B with none selected, A
                    // is marked selected and A's sub-categories are shown.
                    val currentCat = action.categories.find { it.isSelected }
                    val subCats = if (currentCat == null) {
                        action.categories.firstOrNull()?.also {
                            it.isSelected = true
                        }?.subCategories ?: arrayListOf()
                    } else {
                        currentCat.subCategories ?: arrayListOf()
                    }
                    emptyStateCategories.visibility = if (subCats.isEmpty()) VISIBLE else GONE
                    rvCustomCategories.visibility = if (subCats.isEmpty()) GONE else VISIBLE
                    guideline.apply {
                        layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            // Here the width follows the list rather than the design flag: an
                            // empty parent list collapses the side menu to 0.
                            guidePercent = if (action.categories.isNotEmpty()) 0.25f else 0f
                        }
                    }
                    // The list is filled through LoadCustomCategories, which also sets the empty
                    // state and the list's click handler.
                    handleAction(LoadCustomCategories(subCats))
                    // subcategories
                    subCategoriesAdapter.onItemClick = { clicked ->
                        action.apply {
                            // Clicking the parent that is already selected does nothing. Clicking
                            // another parent moves the single selected flag to it and redraws the
                            // side menu.
                            val index = categories.indexOf(clicked)
                            if (!categories[index].isSelected) {
                                categories.find { it.isSelected }?.isSelected = false
                                categories[index].isSelected = true
                                subCategoriesAdapter.notifyDataSetChanged()
                                val subCat = categories[index].subCategories ?: arrayListOf()
                                binding?.emptyStateCategories?.visibility = if (subCat.isEmpty()) VISIBLE else GONE
                                binding?.rvCustomCategories?.visibility = if (subCat.isEmpty()) GONE else VISIBLE
                                // fill in rv
                                categoriesAdapter.submitList(subCat)
                            }
                        }
                    }
                    subCategoriesAdapter.design = action.design
                    // The side menu's items are replaced with the same category objects that the
                    // click handler above indexes into.
                    subCategoriesAdapter.apply {
                        items.clear()
                        action.categories.let { items.addAll(it) }
                        notifyDataSetChanged()
                    }
                }
            }
            is GetSearchProductSuccess -> {
                binding?.searchView?.setSearchProducts(action.products as ArrayList<Product>)
            }
            is ButtonAction -> {
                // The refresh spinner mirrors the loading state carried by ButtonAction.
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentCustomDesignCategoriesBinding {
        return FragmentCustomDesignCategoriesBinding.inflate(inflater, viewGroup, false).apply {
            // The layout receives the injected words for use in its bindings.
            languageWords = this@CustomDesignCategoriesFragment.languageWords
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
