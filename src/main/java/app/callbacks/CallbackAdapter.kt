/*
 * Routes one-argument callbacks from views, sheets, fragments and view models through a single
 * adapter object, using the integer kind to pick both how the argument is cast and which captured
 * target receives it. The untyped invoke is the entry point: it casts the argument and forwards it
 * to a typed handler, and that handler switches on the same kind again to pick the target's class
 * and action. Nothing is shared between instances, and a kind must always be paired with a target
 * of the class its branch expects. Kind 7 chains calls: it starts a request whose result comes
 * back through a new adapter of kind 8.
 */
package app.callbacks

import android.view.View
import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.models.ArticleModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.HomePageModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.Tag
import com.elmerio.models.appArchitecture.SchemaModel
import network.BlogsByTagResponse
import app.network.AlertSuccess
import blogs.GetArticlesByTagSuccess as BlogsByTagSuccess
import app.blog.events.GetArticleByIdSuccess as BlogArticleSuccess
import products.RestaurantProductDetailsSuccess
import splash.LoadData as AppDataSuccess
import com.elmerio.features.mainActivity.actions.NotificationSounds as NotificationsSoundSuccess
import home.HomePageListSuccess
import args.ArgumentsBuilder
import app.menutheme.contactsheet.GetStoreAboutSuccess as StoreAboutSuccess
import details.EmptyDetailsSuccess
import app.products.search.GetProductDetailsSuccess as ProductDetailsSuccess
import app.setup.analytics.Analytics
import app.di.AppUtils as ContextUtils
import app.databinding.PaymentViewBinding
import app.order.view.OrderProductView
import app.order.view.OrderDetailsView as GenericItemView
import app.product.sections.NestedProductsViewHolder
import app.product.sections.ProductDetailsViewHolder
import product.details.ProductDetailsHolder
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [kind].
 * The [target] holds the captured receiver the selected handler works on.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Entry point for every kind. A kind paired with the wrong argument type fails here with a
     * ClassCastException. Kinds 0 to 28 are listed, and any other value falls to the product
     * branch. For example, kind 17 with a StoreCategory goes to onCategorySelected, which checks
     * kind 17 again and treats the target as DefaultCategoriesFragment.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onViewClicked(p1 as View)
            // The cast to String? makes Kotlin pick the typed overload below, so this line does
            // not call back into this method.
            1 -> invoke(p1 as String?)
            2 -> onViewClicked(p1 as View)
            3 -> invoke(p1 as String?)
            4 -> onListResponse(p1 as ResponseListModel<*>)
            5 -> onItemsReceived(p1 as ArrayList<*>?)
            6 -> onResponse(p1 as ResponseModel<*>)
            7 -> onProductSelected(p1 as Product?)
            8 -> onResponse(p1 as ResponseModel<*>)
            9 -> onResponse(p1 as ResponseModel<*>)
            10 -> onViewClicked(p1 as View)
            11 -> onResponse(p1 as ResponseModel<*>)
            12 -> (p1 as BlogsByTagResponse).dispatchDelegate()
            13 -> onProductSelected(p1 as Product?)
            14 -> onItemsReceived(p1 as ArrayList<*>?)
            15 -> onViewClicked(p1 as View)
            16 -> onViewClicked(p1 as View)
            17 -> onCategorySelected(p1 as StoreCategory?)
            18 -> onCategorySelected(p1 as StoreCategory?)
            19 -> onListResponse(p1 as ResponseListModel<*>)
            20 -> onViewClicked(p1 as View)
            21 -> (p1 as BaseModel).dispatchDelegate()
            22 -> invoke(p1 as String?)
            23 -> onViewClicked(p1 as View)
            24 -> (p1 as Boolean).setIsRefreshing()
            25 -> (p1 as Tag).onViewClicked()
            26 -> onViewClicked(p1 as View)
            27 -> onViewClicked(p1 as View)
            28 -> onViewClicked(p1 as View)
            else -> onProductSelected(p1 as Product?)
        }
    }

    /**
     * Handles kinds 1, 3 and 22 and every other kind that reaches it. Kinds 1 and 22 throw a
     * NullPointerException on a null string, while kind 3 ignores null.
     */
    fun invoke(p1: String?) {
        when (kind) {
            1 -> {
                p1!!
                (target as CategoriesAndSearchView).onSearchTextChanged?.invoke(p1)
            }
            3 -> {
                if (p1 != null) {
                    // The clipboard copy happens only when the text is non-null and the fragment
                    // still has a context, that is, while it is attached.
                    val context = (target as ContactRestaurantBottomSheetFragment).context
                    if (context != null) {
                        ContextUtils.copyToClipboard(context, p1)
                    }
                }
            }
            else -> {
                // Any kind other than 1 or 3 reaches this branch and treats the target as
                // GenericItemView.
                p1!!
                (target as GenericItemView).onDownloadFileClicked?.invoke(p1)
            }
        }
    }

    // ── Click handlers ──────────────────────────────────────────────────

    fun onViewClicked(view: View) {
        when (kind) {
            // The target's onClick is cast to a nullable Function0, so a missing handler is
            // skipped and the view argument is not passed on.
            0 -> ((target as ClickableItem).onClick as Function0<*>?)?.invoke()
            2 -> (target as OrderProductView).onClick?.invoke()
            10 -> (target as ReportCommentSheetFragment).dismissSheet()
            15 -> (target as DeleteCartProductSheetFragment).dismissSheet()
            16 -> (target as SpecialPriceSheetFragment).dismissSheet()
            20 -> (target as NotifyMeSheetFragment).dismissSheet()
            23 -> (target as CancelOrderSheetFragment).dismissSheet()
            26 -> (target as ProductDetailsViewHolder).onClick?.invoke()
            // The selection callback always receives true, whatever the clicked view.
            27 -> (target as ProductDetailsHolder).onSelectionChanged?.invoke(true)
            else -> (target as Image3dBottomSheetFragment).dismissSheet()
        }
    }

    // ── One-argument handlers ───────────────────────────────────────────

    fun onProductSelected(product: Product?) {
        // A null product is skipped only for kind 7. Kind 13 and the default branch throw a
        // NullPointerException on null.
        when (kind) {
            7 -> {
                if (product != null) {
                    val id = product.id
                    val vm = (target as MenuSearchFragment).viewModel
                    // Requests the product without the second flag, and passes an adapter of kind
                    // 8 wrapping the view model as the result callback. That response then goes
                    // through onResponse kind 8, which sends ProductDetailsSuccess to the same
                    // view model.
                    vm.launchFlow(vm.productsRepository.getProduct(id, false), CallbackAdapter(vm, 8))
                }
            }
            13 -> (target as BrandDetailsFragment).openProductDetails(product!!)
            else -> {
                // Details are opened from the sheet first, and only then is the sheet dismissed.
                product!!
                val fragment = target as ProductGroupSheetFragment
                fragment.openProductDetails(product)
                fragment.dismissSheet()
            }
        }
    }

    private fun Tag.onViewClicked() {
        // Logs the tag id as a string together with a fixed label, before the click is forwarded
        // to the holder's tag callback.
        Analytics.logDisplayCategory(id.toString(), "تفاصيل الطلب")
        (target as NestedProductsViewHolder).onTagClicked?.invoke(this)
    }

    /**
     * One flag drives both properties: true enables pull-to-refresh and shows the spinner, and
     * false hides the spinner and disables the gesture. If the binding is null, nothing changes.
     */
    private fun Boolean.setIsRefreshing() {
        val fragment = target as PaymentSheetFragment
        (fragment.binding as PaymentViewBinding?)?.swipeRefresh?.isEnabled = this
        (fragment.binding as PaymentViewBinding?)?.swipeRefresh?.isRefreshing = this
    }

    // ── Category handlers ───────────────────────────────────────────────

    fun onCategorySelected(category: StoreCategory?) {
        // Both branches navigate with the same action. They differ only in the second argument to
        // categoryArgs: the adapter's expanded flag here, and the fragment's isNestedEnabled in
        // the default branch.
        when (kind) {
            17 -> {
                val fragment = target as DefaultCategoriesFragment
                fragment.navigateTo(
                    R.id.action_global_subCategoriesFragment,
                    ArgumentsBuilder.categoryArgs(category, fragment.categoriesAdapter.expanded)
                )
            }
            else -> {
                val fragment = target as SubCategoriesFragment
                fragment.navigateTo(
                    R.id.action_global_subCategoriesFragment,
                    ArgumentsBuilder.categoryArgs(category, fragment.isNestedEnabled)
                )
            }
        }
    }

    // ── List handlers ───────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    fun onListResponse(model: ResponseListModel<*>) {
        when (kind) {
            4 -> {
                // A response with null data becomes an empty list. The element type is then
                // asserted without a check, so a wrong element type only fails later when the
                // items are used.
                val list = model.data ?: arrayListOf<Any>()
                (target as ContactUsRestaurantViewModel).dispatchDelegate(
                    StoreAboutSuccess(list as ArrayList<StoreAbout>)
                )
            }
            else -> {
                // The same empty-list fallback applies to home page sections.
                val list = model.data ?: arrayListOf<Any>()
                (target as HomePageViewModel).dispatchDelegate(
                    HomePageListSuccess(list as ArrayList<HomePageModel>)
                )
            }
        }
    }

    /**
     * Kind 5 passes the list, including null, straight to the adapter. The default branch ignores
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    fun onItemsReceived(list: ArrayList<*>?) {
        when (kind) {
            5 -> (target as ProductsListRestaurantFragment).adapter.updateItems(list as ArrayList<Any>?)
            else -> {
                if (list != null) {
                    val cartFragment = target as CartFragment
                    // A new group sheet is created for each non-null list, given the items plus a
                    // true flag, and shown under the cart fragment's child manager with a fixed
                    // tag.
                    val fragment = ProductGroupSheetFragment()
                    fragment.arguments = ArgumentsBuilder.groupArgs(list as ArrayList<Any>, true)
                    fragment.show(cartFragment.childFragmentManager, "ProductGroupSheetFragment")
                }
            }
        }
    }

    // ── Response handlers ───────────────────────────────────────────────

    fun onResponse(model: ResponseModel<*>) {
        // Unwraps the payload of a single-object response and forwards it as a typed success
        // event. A null payload is dropped in every branch except kind 9.
        when (kind) {
            6 -> {
                (model.data as ProductDetails?)?.let {
                    (target as ProductsListRestaurantViewModel).dispatchDelegate(
                        RestaurantProductDetailsSuccess(it)
                    )
                }
            }
            8 -> {
                (model.data as ProductDetails?)?.let {
                    (target as MenuSearchViewModel).dispatchDelegate(ProductDetailsSuccess(it))
                }
            }
            9 -> {
                (model.data as SchemaModel?)?.let {
                    (target as SplashViewModel).schemaShared.setSchema(it)
                    // Looks up the symbol of the schema currency whose code matches the stored
                    // current currency. If no code matches or the list is null, an empty symbol is
                    // stored. apply writes the preference asynchronously.
                    val currencyShared = (target as SplashViewModel).currencyShared
                    val currentCurrency = currencyShared.currency
                    val symbol = it.currencies
                        ?.firstOrNull { currency -> currency.code == currentCurrency }?.symbol ?: ""
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(currencyShared.context)
                    sharedPreferences.edit().putString("current_symbol", symbol).apply()

                    (target as SplashViewModel).dispatchAction(
                        NotificationsSoundSuccess(it.appData?.notificationsSound ?: arrayListOf())
                    )
                }
                (target as SplashViewModel).dispatchDelegate(
                    AppDataSuccess((model.data as SchemaModel?)?.appData ?: (target as SplashViewModel).schemaShared.getAppData())
                )
            }
            else -> {
                (model.data as ArticleModel?)?.let {
                    (target as BlogArticleViewModel).dispatchDelegate(BlogArticleSuccess(it))
                }
            }
        }
    }

    /**
     * Wraps the whole tag response in the success event for the blogs-by-tag view model.
     */
    private fun BlogsByTagResponse.dispatchDelegate() {
        (target as BlogsByTagViewModel).dispatchDelegate(BlogsByTagSuccess(this))
    }

    /**
     * Dispatches an alert carrying the response message, and then the empty details event, in that
     * order, to the same view model.
     */
    private fun BaseModel.dispatchDelegate() {
        (target as NotifyMeSheetViewModel).dispatchAction(AlertSuccess(message))
        (target as NotifyMeSheetViewModel).dispatchDelegate(EmptyDetailsSuccess)
    }
}
