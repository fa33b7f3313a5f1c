/*
 * Shows a bottom sheet that lists store scopes passed in its arguments, with the stored scope
 * preselected. Its title, description and search hint depend on the store's browse scope, and
 * typing in the search field filters the list. Clicking a row changes only the local selection;
 * the caller hears of it only through onScopeSelected when the confirm button or a BranchAction
 * confirms it, and the sheet then closes. appSetting and onScopeSelected are not injected, so the
 * caller sets them, and appSetting must be set before the view is created or reading it throws.
 */
package com.elmerio.features.ralbeZaFragment.branches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import data.storage.CartPrefs
import data.storage.ScopePrefs
import com.elmerio.bases.BottomSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import dagger.hilt.android.AndroidEntryPoint
import app.network.FragmentAction
import app.network.ShowListener
import app.databinding.SheetFragmentBranchesBinding
import javax.inject.Inject
import app.oblatec.args.BranchAction
import storescope.BranchList

@AndroidEntryPoint
class OblaTecFragment : Hilt_OblaTecFragment<SheetFragmentBranchesBinding, BranchesViewModel>() {

  lateinit var scopesAdapter: BranchList
  /**
   * This starts as the stored scope and is replaced on each list click.
   */
  private var selectedScope: StoreScope? = null
  private var originalScope: StoreScope? = null

  // Notified with the chosen scope when the selection is confirmed
  var onScopeSelected: ((StoreScope) -> Unit)? = null

  lateinit var appSetting: AppSetting
  @Inject
  lateinit var languageWords: LanguageWords

  @Inject
  lateinit var scopeShared: ScopePrefs
  @Inject
  lateinit var cartShared: CartPrefs


  override val viewModel by viewModels<BranchesViewModel>()
  /**
   * If an argument is missing, the flag is false.
   */
  private val isFullscreen by lazy { arguments?.getBoolean("isFullscreen") == true }
  private val isBranchSelected by lazy { arguments?.getBoolean("isBranchSelected") == true }
  private val isRestricted by lazy { arguments?.getBoolean("isRestricted") == true }
  /**
   * This is null when the argument is missing or is not an ArrayList of scopes.
   */
  @Suppress("UNCHECKED_CAST")
  private val scopes by lazy { arguments?.getSerializable("scopes") as? ArrayList<StoreScope> }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentBranchesBinding {
    val binding = SheetFragmentBranchesBinding.inflate(inflater, container, false)

    binding.languageWords = languageWords
    return binding
  }

  override fun onFirstViewCreated() {
    val fullscreen = isFullscreen
    dialog?.setOnShowListener(ShowListener(isFullscreen = fullscreen))

    binding?.run {
      // the binding has its own languageWords, so the fragment's is taken explicitly
      val words = this@OblaTecFragment.languageWords

      selectedScope = scopeShared.getScope()
      originalScope = selectedScope

      // In the branch-selected mode, the current scope's name is shown in place of the title.
      if (isBranchSelected) tvSelectedBranch.text = selectedScope?.name

      tvTitle.isVisible = !isBranchSelected
      layoutSelectedBranch.isVisible = isBranchSelected

      val cartCount = cartShared.getCart()?.count ?: 0

      // The alert shows only when the stored cart has items and the sheet is not restricted: a
      // count of 2 shows it, and no stored cart counts as 0 and hides it.
      tvAlertEmptyCart.isVisible = cartCount > 0 && !isRestricted

      btnConfirm.setOnClickListener {
        // The chosen scope is passed only when both a selection and a listener exist; the sheet
        // closes either way. Restricted sheets hide this button.
        if (selectedScope != null && onScopeSelected != null) selectedScope?.let { onScopeSelected?.invoke(it) }
        dismiss()
      }
      btnConfirm.isVisible = !isRestricted



      // With no stock-management setting, the description, title and hint keep their layout texts.
      val scopeData = appSetting.stockManagement

      if (scopeData != null) {
        // A restricted sheet always shows the availability text, whatever the browse scope; the
        // ALL scope gets empty texts throughout.
        tvDescription.text = if (isRestricted) words.blocks.scope["search_for_availability_in_other_branches"]
        else {
          when (scopeData.browseProductsScope) {
            AppSetting.ProductScope.ALL -> ""
            AppSetting.ProductScope.BRANCH -> words.blocks.scope["shopping_from_another_branch"]
            AppSetting.ProductScope.CITY -> words.blocks.scope["shopping_from_another_city"]
            AppSetting.ProductScope.COUNTRY -> words.blocks.scope["shopping_from_another_country"]
          }
        }

        tvTitle.text = when (scopeData.browseProductsScope) {
          AppSetting.ProductScope.ALL -> ""
          AppSetting.ProductScope.BRANCH -> words.blocks.scope["choose_branch_that_you_want_to_shop_from"]
          AppSetting.ProductScope.CITY -> words.blocks.scope["choose_city_that_you_want_to_shop_from"]
          AppSetting.ProductScope.COUNTRY -> words.blocks.scope["choose_country_that_you_want_to_shop_from"]
        }
        etSearch.hint = when (scopeData.browseProductsScope) {
          AppSetting.ProductScope.ALL -> ""
          AppSetting.ProductScope.BRANCH -> words.blocks.scope["searching_for_a_branch"]
          // City and country hints come from the checkout page words, not from the scope block.
          AppSetting.ProductScope.CITY -> words.pages.checkout["search_for_city"]
          AppSetting.ProductScope.COUNTRY -> words.pages.checkout["search_for_country"]
        }
      }

      if (!scopes.isNullOrEmpty()) {
        scopes?.let { items ->
          for (i in items.indices) {
            // Only the item whose id equals the stored scope's id is marked selected, and the flag
            // is cleared on every other item; for example, a stored id of 5 marks only the item
            // with id 5.
            items[i].isSelected = items[i].id == selectedScope?.id
          }
        }

        // scopes is non-null here because of the check above; the availability column follows
        // isRestricted.
        scopesAdapter = BranchList(scopeList = scopes!!, showAvailability = isRestricted, languageWords = words)
        // A click updates only the local selection and the label; nothing is stored until
        // confirmation.
        scopesAdapter.onScopeClick = { scope ->
          selectedScope = scope
          tvSelectedBranch.text = scope.name
        }

        rvBranches.layoutManager = LinearLayoutManager(rvBranches.context)
        rvBranches.adapter = scopesAdapter
        layoutNoBranchFound.visibility = View.GONE
        rvBranches.visibility = View.VISIBLE

      } else {
        // With no scopes, the adapter is never created.
        layoutNoBranchFound.visibility = View.VISIBLE
        rvBranches.visibility = View.GONE
      }

      etSearch.doAfterTextChanged { text ->
        if (::scopesAdapter.isInitialized) scopesAdapter.filter.filter(text.toString())
      }

    }
  }

  override fun handleAction(action: FragmentAction) {
    when (action) {
      BranchAction -> {
        // This confirms like the button: the listener gets the selection if there is one, and the
        // sheet closes even when nothing is selected.
        if (selectedScope != null) selectedScope?.apply { onScopeSelected?.invoke(this) }
        dismiss()
      }
      else -> {}
    }
  }
}
