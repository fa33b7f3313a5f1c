/*
 * Packs many small actions into one class: each instance holds an untyped target and an integer
 * kind, and invoke casts the target to the type that kind expects. It then either reads a value,
 * mostly from fragment arguments, or runs a side effect such as a permission request, a dispatched
 * action or a network request. Instances keep no state of their own. The caller must pair each
 * kind with a target of the matching type, or the cast throws ClassCastException. Any kind not
 * listed falls through to the MoreProductDetailsSheetFragment branch.
 */
package app.lambdas

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.actions.HostMenuAction
import app.compat.BundleArguments
import app.ralbeZa.OnGetCategories
import app.network.ButtonAction
import app.options.ProductOptionsViewHolder
import app.order.view.OrderProductView
import product.group.ProductGroupCell
import app.repository.RequestFlowBlock
import app.repository.StoreRequest
import app.storage.PreferenceStore as PreferenceStorage
import utils.LayoutUtils
import app.utils.ParcelableArguments
import app.wishlist.StoreErrorHandler
import app.wishlist.StoreSuccessHandler
import com.elmerio.features.mainActivity.actions.WishListIds
import youtube.YoutubeFullScreenLayout
import com.badrsystems.lahmetak.R
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.externalLinks.ExternalLinksWebViewFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.StoreCategory
import kotlinx.coroutines.flow.flow
import androidx.appcompat.content.res.AppCompatResources

/**
 * Lazy values and click actions shared by several screens; [kind] selects what [target] is
 * and what is done with it.
 */
class FragmentAction(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Returns the chosen branch's value; side-effect branches return whatever their last call
     * yields, while kinds 15, 4 and 3 end with Unit explicitly.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Null when the sheet has no arguments or no html_body entry.
            28 -> (target as Image3dBottomSheetFragment).arguments?.getString("html_body")
            27 -> (target as ProductGroupCell).userCurrency.currency
            26 -> (target as OrderOptionsSheetFragment).arguments?.let {
                // On API 33 (TIRAMISU) and later the list is read through BundleArguments; older
                // releases use the deprecated untyped getter, hence the suppression.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleArguments.getActionsList(it)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<Parcelable>("actions_list")
                }
            }
            25 -> (target as OrderProductView).userCurrency.currency
            24 -> {
                val fragment = target as LoyaltyProgramSheetFragmentNew
                // Forwards WishListIds as the main action; kind 22 does the same through
                // LoyaltyProgramFragment.sendMainAction.
                fragment.passMainAction(WishListIds)
            }
            // The Elvis fallback covers both missing arguments and a null value under the key, so
            // this branch never yields null.
            23 -> (target as LoyaltyProgramSheetFragment).arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The cast gives both version branches the same nullable LoyaltyProgram type.
                    ParcelableArguments.getLoyaltyProgram(it) as LoyaltyProgram?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<LoyaltyProgram>("arg_loyalty_program")
                }
            } ?: LoyaltyProgram()
            22 -> {
                val fragment = target as LoyaltyProgramFragment
                fragment.sendMainAction(WishListIds)
            }
            21 -> {
                val activity = target as YoutubeFullScreenActivity
                // A missing videoId extra becomes an empty string, so the layout is always
                // constructed.
                YoutubeFullScreenLayout(activity, activity.intent.getStringExtra("videoId") ?: "")
            }
            20 -> (target as ExternalLinksWebViewFragment).arguments?.getString("url") as String
            19 -> {
                val fragment = target as CustomDesignCategoriesFragment
                // Starts the camera permission request; the result arrives through the callback
                // the launcher was registered with.
                fragment.permissionLauncher.launch(fragment.cameraPermissions)
            }
            // Missing arguments and a missing message both yield an empty string; kind 16 handles
            // coupon the same way.
            18 -> (target as SpecialPriceSuccessSheetFragment).arguments?.getString("message") ?: ""
            17 -> (target as SpecialOfferSheetFragment).arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleArguments.getSpecialOffers(it)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<Parcelable>("special_offers")
                }
            }
            16 -> (target as AddCouponSheetFragment).arguments?.getString("coupon") ?: ""
            // Calls the edit callback with null when one is set; when onEditClick is null nothing
            // happens.
            15 -> {
                (target as ProductOptionsViewHolder).onEditClick?.invoke(null)
                Unit
            }
            14 -> {
                val vm = target as BrandsViewModel
                // Clears the loading flag, then dispatches ButtonAction(false); kind 12 runs the
                // same two steps on BrandDetailsViewModel.
                vm.isLoading = false
                vm.dispatchDelegate(ButtonAction(false))
            }
            13 -> {
                val fragment = target as BrandsFragment
                // If the drawable cannot be resolved, the decoration keeps its default divider
                // drawable.
                val divider = DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL)
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.line_divider_without_background)?.let { drawable ->
                    divider.setDrawable(drawable)
                }
                divider
            }
            12 -> {
                val vm = target as BrandDetailsViewModel
                vm.isLoading = false
                vm.dispatchDelegate(ButtonAction(false))
            }
            // A missing key gives an empty string through the getString default; kind 10 reads
            // article_id the same way.
            11 -> (target as BlogsByTagFragment).arguments?.getString("tag_id", "").toString()
            10 -> (target as BlogArticleFragment).arguments?.getString("article_id", "").toString()
            // A missing bundle and a missing key both give 0L, since getLong defaults to 0.
            9 -> (target as ReportCommentSheetFragment).arguments?.getLong("comment_id") ?: 0L
            8 -> {
                val vm = target as SplashViewModel
                // The flag is set first so decideStartDestination runs with appDataLoaded already
                // true.
                vm.appDataLoaded = true
                vm.decideStartDestination()
            }
            6 -> {
                val fragment = target as HostMenuFragment
                fragment.handleAction(HostMenuAction)
            }
            5 -> {
                val fragment = target as BranchesFragment
                // Users who are not logged in get the WishListIds main action; only logged-in
                // users reach the location permission request.
                if (!fragment.userShared.isLoggedIn()) {
                    fragment.sendMainAction(WishListIds)
                } else {
                    fragment.permissionLauncher.launch(fragment.locationPermissions)
                }
            }
            4 -> {
                val model = (target as MainActivity).viewModel
                val repository = model.storeRepository
                // A store request is built on the view model's repository and wrapped in a
                // RequestFlowBlock, which becomes the body of a cold flow.
                val request = StoreRequest(repository, null)
                val block = RequestFlowBlock(null, null, null, 0L, request, repository, null)
                // The flow builder runs the block only when the flow is collected; success and
                // error handlers are both bound to the same view model.
                model.launchRequest(flow(block), StoreSuccessHandler(model, 0), StoreErrorHandler(model, null))
                Unit
            }
            3 -> {
                val view = target as CustomSearchView
                // The keyboard is hidden before the current query text goes to
                // onGetMoreProductsClicked; if that callback is null, only the keyboard is hidden.
                LayoutUtils.hideKeyboard(view.binding.inputText)
                view.onGetMoreProductsClicked?.invoke(view.binding.inputText.text.toString())
                Unit
            }
            2 -> {
                val vm = target as RalbeZaViewModel
                // Reads the cached StoreCategory list stored under categories_list and dispatches
                // it wrapped in OnGetCategories.
                val categories = PreferenceStorage(vm.categoriesShared.context, 6)
                    .getList(StoreCategory::class.java, "categories_list")
                vm.dispatchDelegate(OnGetCategories(categories))
            }
            7 -> {
                val fragment = target as MenuFragment
                // Scoping ViewModelProvider to the activity returns the SharedViewModel instance
                // held by that activity, which the activity's other fragments also get, not a
                // fragment-local one.
                fragment.requireActivity().let { owner ->
                    ViewModelProvider(owner)[SharedViewModel::class.java]
                }
            }
            // Null when there are no arguments or no social_type entry.
            0 -> (target as LoginBySocialFragment).arguments?.getString("social_type")
            // False when arguments are missing; getBoolean also defaults to false for a missing
            // key, as in the final branch.
            1 -> (target as VerificationFragment).arguments?.getBoolean("is_update") ?: false
            else -> (target as MoreProductDetailsSheetFragment).arguments?.getBoolean("arg_is_from_product_de") ?: false
        }
    }
}
