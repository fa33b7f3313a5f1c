/*
 * Builds a view model on demand from a numeric id. get() switches on providerId, 0 through 42, and
 * constructs the matching view model with dependencies taken from ApplicationComponentImpl.
 * Nothing is cached here: each get() creates a new view model, and through the component's provide
 * methods new repositories, prefs wrappers and one Retrofit client per repository argument.
 * Arguments are evaluated left to right, so if a provider throws on a null context or null
 * language words, later dependencies are not built and no view model is returned. An id outside
 * the mapped range throws AssertionError carrying that id.
 */
package app.di

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.features.store.orders.OrdersViewModel
import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.ProductOptionsViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.wishList.WishListViewModel
import dagger.internal.Preconditions
import javax.inject.Provider
import data.storage.ContextCache

/**
 * providerId is fixed at construction, so one instance always yields the same view model type,
 * though a new object on each get().
 */
class SwitchingProvider(
    val component: ApplicationComponentImpl,
    val providerId: Int,
) : Provider<Any> {

    /**
     * Returns Any, so the caller must cast the result to the view model type that matches
     * providerId.
     */
    override fun `get`(): Any = kotlin.run {
        return when (providerId) {
            0 -> AddNewAddressViewModel(
                ApplicationComponentImpl.provideCheckoutRepository(component)
            )

            // Two repository arguments mean two provideRetrofit calls, and so two separate OkHttp
            // clients, for this one view model.
            1 -> AllCommentsViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
            )

            // Mixes companion providers, which are called with the component as an argument, and
            // instance providers called on it; both styles return fresh objects.
            2 -> AppPreviewQrCodeViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideLanguageStore(component),
                component.provideAppSchemaShared(),
            )

            3 -> BlogArticleViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            4 -> BlogsByTagViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            5 -> BlogsViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            6 -> BranchesViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            // Fully qualified because BranchesViewModel is already imported from the
            // ralbeZaFragment package for id 6; ids 6 and 7 build different classes.
            7 -> com.elmerio.features.menuTheme.branches.BranchesViewModel(
                ApplicationComponentImpl.provideCheckoutRepository(component),
                ApplicationComponentImpl.provideHomeRepository(component),
            )

            8 -> BrandDetailsViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            9 -> BrandsViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            // Worked count: the cart, products and home repositories each call provideRetrofit, so
            // this view model causes three Retrofit builds. The UserSession and CartPrefs passed
            // here are further new instances, not the ones inside those clients.
            10 -> CartViewModel(
                ApplicationComponentImpl.provideCartRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideHomeRepository(component),
                component.provideUserShared(),
                component.provideCartIdShared(),
            )

            11 -> CategoriesViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideCategoryCache(component),
            )

            12 -> ContactUsRestaurantViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            // Ids 13, 18 and 41 each take only an AuthRepository, so each get() builds one
            // AccountApi proxy over its own client.
            13 -> ForceUpdateMobileNumberViewModel(ApplicationComponentImpl.provideAuthRepository(component))

            14 -> GiftingSystemViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            15 -> HomePageViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideCartRepository(component),
            )

            // Passes CartPrefs directly as well as inside the cart repository, as two distinct
            // instances over the same context.
            16 -> HostMenuViewModel(
                ApplicationComponentImpl.provideCartRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideHomeRepository(component),
                component.provideCartIdShared(),
            )

            // Four repository arguments mean four OkHttp clients for one view model. All four
            // share the component's single AuthInterceptor and Gson.
            17 -> RalbeZaViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideAuthRepository(component),
                ApplicationComponentImpl.provideCartRepository(component),
                component.provideCartIdShared(),
                component.provideUserShared(),
                ApplicationComponentImpl.provideCategoryCache(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideEmojiCompat(component),
            )

            18 -> LoginViewModel(ApplicationComponentImpl.provideAuthRepository(component))

            19 -> LoyaltyProgramViewModel(
                ApplicationComponentImpl.provideCartRepository(component),
                component.provideUserShared(),
            )

            // The context is passed through checkNotNullFromProvides before a ContextCache is built from it, matching
            // the prefs providers.
            20 -> {
                val context = component.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                MainRestaurantViewModel(
                    component.provideCartIdShared(),
                    ApplicationComponentImpl.provideLanguageStore(component),
                    component.provideUserShared(),
                    ApplicationComponentImpl.provideCartRepository(component),
                    component.provideCurrentLanguage(),
                    ContextCache(context),
                    ApplicationComponentImpl.provideHomeRepository(component),
                )
            }

            // Same context check as id 20, done before the ContextCache passed as MainViewModel's
            // fourth argument is built.
            21 -> {
                val context = component.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // Home and auth repositories here mean two provideRetrofit calls per get().
                MainViewModel(
                    ApplicationComponentImpl.provideCurrentUserCache(component),
                    ApplicationComponentImpl.provideLanguageStore(component),
                    component.provideCurrentLanguage(),
                    ContextCache(context),
                    ApplicationComponentImpl.provideEmojiCompat(component),
                    component.provideUserShared(),
                    ApplicationComponentImpl.provideHomeRepository(component),
                    ApplicationComponentImpl.provideAuthRepository(component),
                )
            }

            22 -> MenuSearchViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            23 -> MenuViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideCartRepository(component),
                ApplicationComponentImpl.provideCategoryCache(component),
            )

            24 -> NotificationsViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
            )

            25 -> NotifyMeSheetViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            // Ids 26 and 27 take the same argument type but receive separate OrdersRepository
            // instances, each with its own Retrofit.
            26 -> OrderDetailsViewModel(ApplicationComponentImpl.provideOrdersRepository(component))

            27 -> OrdersViewModel(ApplicationComponentImpl.provideOrdersRepository(component))

            28 -> PageViewViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            29 -> ProductDetailsViewModel(
                ApplicationComponentImpl.provideCartRepository(component),
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideHomeRepository(component),
                component.provideCartIdShared(),
            )

            30 -> ProductOptionsViewModel(ApplicationComponentImpl.provideCartRepository(component))

            31 -> ProductsCategoryViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            32 -> ProductsListRestaurantViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            // Profile pairs the auth repository with its own UserSession instance, separate from
            // the one inside that repository's client.
            33 -> ProfileViewModel(
                ApplicationComponentImpl.provideAuthRepository(component),
                component.provideUserShared()

            )

            34 -> QrCodeViewModel(ApplicationComponentImpl.provideProductsRepository(component))

            // provideLanguageWords throws if LanguageWordsPrefs returns null words. Because
            // arguments are evaluated in order, the home repository is already built when that
            // happens.
            35 -> RatingDetailsViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideLanguageWords(component),
            )

            36 -> RatingViewModel(ApplicationComponentImpl.provideHomeRepository(component))

            37 -> RegisterNewUserViewModel(
                ApplicationComponentImpl.provideAuthRepository(component),
                component.provideUserShared(),
            )

            38 -> SelectLanguageViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideLanguageStore(component),
            )

            // Two repositories, so two clients, plus fresh language and user prefs wrappers over
            // the same context.
            39 -> SettingsViewModel(
                ApplicationComponentImpl.provideHomeRepository(component),
                ApplicationComponentImpl.provideAuthRepository(component),
                component.provideCurrentLanguage(),
                ApplicationComponentImpl.provideLanguageStore(component),
                component.provideUserShared(),

                )

            // Splash takes new AppSchemaStore, IntroPrefs, UserSession and CurrencyPrefs wrappers
            // over the application context, plus one repository and therefore one Retrofit.
            40 -> SplashViewModel(
                component.provideAppSchemaShared(),
                ApplicationComponentImpl.provideSplashCache(component),
                component.provideUserShared(),
                component.provideCurrencyShared(),
                ApplicationComponentImpl.provideHomeRepository(component),
            )

            41 -> VerificationViewModel(ApplicationComponentImpl.provideAuthRepository(component))

            // Highest mapped id; any id greater than this, or below 0, reaches the AssertionError
            // branch.
            42 -> WishListViewModel(
                ApplicationComponentImpl.provideProductsRepository(component),
                ApplicationComponentImpl.provideCartRepository(component),
            )

            else -> throw AssertionError(providerId)
        }
    }
}
