/*
 * Routes the events that child screens send up to the store host fragment. Some become view model
 * calls, some open sheets or navigate, some change the bottom navigation or the top bar, and some
 * are passed back down with sendChildAction. View changes reach the host's binding through safe
 * calls, so an event that arrives without a binding changes no view. openDeepLink picks a
 * destination from the link type and navigates in the tab controller the view model holds. A
 * checkout link loops back into handleAction as a NavigateToCheckout.
 */
package ralbeza

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.network.FragmentAction
import app.ads.ShowAdAction
import android.view.View
import app.network.GridBinding
import app.network.PageStopped
import app.network.ScreenEvent
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import app.ralbeZa.AddBookingProductToCart
import app.ralbeZa.CompletePhoneNumber
import app.ralbeZa.GetSearchProductSuccess
import app.ralbeZa.NavigateFromDeepLinking
import app.ralbeZa.OnGetCategories
import app.ralbeZa.NavigateToCheckout
import app.ralbeZa.OnAddOrDeleteFavorites
import app.ralbeZa.OpenNotifyMeSheet
import app.ralbeZa.PostQuickAddToCart
import app.di.AppUtils
import app.navigation.ProductDetailsUtils
import args.FragmentArgsBuilder
import blogarticle.ArticleArgsBuilder
import com.badrsystems.lahmetak.R
import auth.OpenLogin
import home.StoreCategoryWithIdSuccess
import navigation.NavigateToCart
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.externalLinks.EffectData
import com.elmerio.features.store.externalLinks.ExternalLinksWebViewActivity
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.CartModel
import com.elmerio.models.Brand
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product
import app.ralbeZa.NavigateToHomePageFragment
import jh.FragmentEvents

/**
 * Handles an event a child screen of the store host sends up: cart and favourite requests go to
 * the host's view model, the notify-me and payment sheets open over the host, search results and
 * categories go to the top bar, a deep link opens its screen, a picked category tab goes to the
 * home page. Other events are ignored.
 */
fun handleAction(action: FragmentAction, fragment: RalbeZaFragment) {
    // Most branches match by type, but FragmentEvents.CLOSE matches by equality with that single
    // value. The final else lets any unlisted event pass without effect.
    when (action) {
        is PostQuickAddToCart -> fragment.viewModel.quickAddToCart(action.productId)

        is OnAddOrDeleteFavorites -> {
            // Favourites belong to a signed-in user; without one the login flow opens.
            if (fragment.userShared.isLoggedIn()) {
                // The view model makes the server call with the product id and the add-or-remove
                // flag taken straight from the event.
                fragment.viewModel.addOrDeleteFavorites(action.productId, action.isAddToFavorites)
            } else {
                // Login goes through the host fragment's own nav controller, not through the tab
                // controller held as currentNavController.
                fragment.findNavController().navigate(OpenLogin)
            }
        }

        is AddBookingProductToCart -> {
            // Booking products need a signed-in user; without one the login flow opens.
            if (fragment.userShared.isLoggedIn()) {
                fragment.viewModel.addBookingProductToCart(action.productId)
            } else {
                fragment.findNavController().navigate(OpenLogin)
            }
        }

        is OpenNotifyMeSheet -> NotifyMeSheetFragment().apply {
            // The sheet reads the product, option and notify-me flag under these keys, so a
            // renamed key must be renamed in the sheet as well.
            arguments = bundleOf(
                "product_id" to action.productId,
                "option_id" to action.optionId,
                "notify_me" to action.notifyMe,
            )
        }.show(fragment.childFragmentManager, "NotifyMeSheetFragment")

        // A reorder's new cart: the cart tab opens.
        is NavigateToCart -> fragment.binding?.viewBottomNavigation?.selectedItemId = R.id.nav_cart

        // A loyalty way with nothing to do but shop: the home tab opens.
        is NavigateToHomePageFragment -> fragment.binding?.viewBottomNavigation?.selectedItemId = R.id.nav_home_page

        is NavigateToCheckout -> PaymentSheetFragment().apply {
            // The checkout sheet gets the page url, the flag for generating a new cart, and an
            // empty CartModel.
            arguments = FragmentArgsBuilder.build(action.url, action.withGenerateNewCart, CartModel())
        }.show(fragment.childFragmentManager, "PaymentSheetFragment")

        // The top bar's search results (at most six) drop down under the search field; the tab on
        // screen gets them too (the custom categories' search bar searches through the host).
        is GetSearchProductSuccess -> {
            // Only the Product entries of the result are kept, copied into a new ArrayList for the
            // top bar.
            fragment.binding?.categoriesAndSearchView?.setSearchProducts(
                ArrayList(action.products.filterIsInstance<Product>())
            )
            // The same event then goes down to the child screen on screen.
            fragment.sendChildAction(action)
        }

        is OnGetCategories -> fragment.binding?.categoriesAndSearchView?.let { topBar ->
            topBar.setCategoriesList(action.categories)
            // The category tabs are the home page's: loaded while another tab is on screen, they wait hidden.
            if (fragment.binding?.viewBottomNavigation?.selectedItemId != R.id.nav_home_page) {
                // Tabs are hidden only here and in ScreenEvent. ScreenEvent shows them again once
                // the home page is on screen.
                topBar.findViewById<View>(R.id.categories_view)?.visibility = View.GONE
            }
        }

        is NavigateFromDeepLinking -> openDeepLink(action.deepLinking, fragment)

        // An ad for the page on screen shows in the bar under the top bar.
        is ShowAdAction -> fragment.binding?.cellOrderDetails?.let { adStub ->
            if (!adStub.isInflated) adStub.viewStub?.inflate()
            (adStub.root as? AppAdsView)?.apply {
                // The stub inflates on the first ad and later ads reuse the bar. The bar is set up
                // only when the inflated root is an AppAdsView.
                visibility = View.VISIBLE
                setData(action.ad)
            }
        }

        // The ad bar shows a page's ads while the page is on screen, as the payment page's does.
        is PageStopped -> fragment.binding?.cellOrderDetails?.root?.visibility = View.GONE

        // The category tabs are the home page's: shown (once loaded) while it is on screen, hidden when it leaves.
        is ScreenEvent -> fragment.binding?.categoriesAndSearchView?.findViewById<View>(R.id.categories_view)?.let { bar ->
            val loaded = (bar.findViewById<TabLayout>(R.id.tab_layout)?.tabCount ?: 0) > 0
            // Tabs show only when the home page is on screen and at least one tab exists. For
            // example, the home page with zero tabs keeps them hidden, and any other page hides
            // them.
            bar.visibility = if (action.data == GridBinding.HomePage && loaded) View.VISIBLE else View.GONE
        }

        // A category tab of the top bar goes to the home page, which shows that tab's content.
        is StoreCategoryWithIdSuccess -> fragment.sendChildAction(action)

        // The signed-in user has no usable mobile number: the sheet that asks for one opens.
        is CompletePhoneNumber -> fragment.findNavController().navigate(R.id.action_global_forceUpdateMobileNumberSheetFragment)

        // A changed mobile or email confirmed by its code (the settings tab's verification): its steps
        // close and the profile opens anew, loading the changed contact.
        FragmentEvents.CLOSE -> fragment.viewModel.currentNavController?.run {
            // Popping inclusively removes the profile and everything above it, so the navigate
            // below builds a fresh profile screen. The run block does nothing when no tab
            // controller is set.
            popBackStack(R.id.profileFragment, true)
            navigate(R.id.action_global_profileFragment)
        }

        else -> {}
    }
}

/**
 * Opens the screen [link] leads to in the tab on screen: a product's details, a category's, a
 * tag's or the offers' products, a brand's page, a blog article, an order's rating, a page, the
 * checkout page, the cart tab or an external address. Other kinds open nothing here.
 */
private fun openDeepLink(link: DeepLinking, fragment: RalbeZaFragment) {
    // This is null when no tab controller is set. Most links then open nothing, but Cart, Checkout
    // and ExternalPage still work, since they go through the host's binding, its sheet manager or
    // its own controller.
    val navController = fragment.viewModel.currentNavController
    // The id as text, or null. Page and Category links pass it on as it is.
    val id = link.id?.toString()
    when (link.type) {
        // Only the id is filled in, and a missing id becomes 0.
        DeepLinking.DeepLinkType.ProductDetails -> navController?.navigate(
            R.id.action_global_productDetails,
            ProductDetailsUtils.buildArguments(Product(id = link.id ?: 0L), false),
        )
        // Offers uses the fixed item id "offers" in place of the link's id.
        DeepLinking.DeepLinkType.Category, DeepLinking.DeepLinkType.Offers -> navController?.navigate(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryFragment.createArgs(itemId = if (link.type == DeepLinking.DeepLinkType.Offers) "offers" else id),
        )
        // A brand's page, as the brands list opens it.
        DeepLinking.DeepLinkType.Brand -> navController?.navigate(R.id.brandDetailsFragment, bundleOf("brand" to Brand(id = link.id)))
        // A tag's products; its slug was resolved to the tag's id (decode-id).
        DeepLinking.DeepLinkType.Tags -> navController?.navigate(R.id.productsCategoryFragment, ProductsCategoryFragment.createArgs(tagId = link.id))
        // The slug keeps the last two segments, one of them "a-<article id>" ("a-123/title").
        DeepLinking.DeepLinkType.Blogs -> link.slug?.split("/")?.firstOrNull { it.startsWith("a-") }?.let {
            // For example, the slug "blog/a-123" yields the segment "a-123", and "123" goes to the
            // article screen with an empty first argument. A slug without an "a-" segment opens
            // nothing.
            navController?.navigate(R.id.blogArticleFragment, ArticleArgsBuilder.createArgs("", it.removePrefix("a-")))
        }
        // An order's rating, as the ratings list opens it.
        DeepLinking.DeepLinkType.RatingDetails -> link.id?.let { navController?.navigate(R.id.ratingDetailsFragment, bundleOf("orderId" to it)) }
        // The link is the checkout page, opened as the order details' "complete payment" opens its page.
        DeepLinking.DeepLinkType.Checkout -> link.url?.let { handleAction(NavigateToCheckout(false, it), fragment) }
        // A null id goes into the bundle as null.
        DeepLinking.DeepLinkType.Page -> navController?.navigate(R.id.action_global_pageInfoFragment, bundleOf("page_id" to id))
        // Setting the selected item switches the bottom tab as a tap on it would.
        DeepLinking.DeepLinkType.Cart -> fragment.binding?.viewBottomNavigation?.selectedItemId = R.id.nav_cart
        // An external page (a landing or gift page) opens in the app's web view screen.
        DeepLinking.DeepLinkType.ExternalPage -> link.url?.let { fragment.findNavController().navigate(R.id.action_global_externalLinksWebViewFragment, bundleOf(ExternalLinksWebViewActivity.AppAction.URL_ARG to EffectData(it))) }
        else -> {}
    }
}
