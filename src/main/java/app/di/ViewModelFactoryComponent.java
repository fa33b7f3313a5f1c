/*
 * Activity-level Hilt component, built by ActivityRetainedComponent's builder, which in turn
 * builds one ActivityComponent per fragment. It answers Hilt's request for a view model factory by
 * assembling, on every call, a ClassSet of 43 view model class names and a FactoryProvider bound
 * to the application and retained components. It links the two before handing them to Hilt's
 * InternalFactoryFactory. Fragments forward the same request back here, so the activity and its
 * fragments use one list of view model names.
 */
package app.di;

import app.support.MultiRoleHolder;
import collect.ClassSet;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import factories.FactoryProvider;

public final class ViewModelFactoryComponent implements ruby.Injector, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Lets the anonymous fragment builder pass this component rather than itself.
     */
    public final ViewModelFactoryComponent self = this;
    public final ApplicationComponentImpl singletonComponent;
    /**
     * Shared with every fragment component built here and with each FactoryProvider.
     */
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelFactoryComponent(ApplicationComponentImpl applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns a new pair on each call; nothing is cached, so each factory request gets its own
     * ClassSet and FactoryProvider.
     */
    public final MultiRoleHolder createViewModelFactory() {
        // Thirty-seven names, copied after the six set further down; the combined order decides
        // which index each name gets.
        String[] classNames = {
                "com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel",
                "com.elmerio.features.menuTheme.branches.BranchesViewModel",
                "com.elmerio.features.store.brandDetails.BrandDetailsViewModel",
                "com.elmerio.features.store.brands.BrandsViewModel",
                "com.elmerio.features.store.cart.CartViewModel",
                "com.elmerio.features.store.categories.CategoriesViewModel",
                "com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel",
                "com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel",
                "com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel",
                "com.elmerio.features.store.homePage.HomePageViewModel",
                "com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel",
                "com.elmerio.features.ralbeZaFragment.RalbeZaViewModel",
                "com.elmerio.features.authentication.login.LoginViewModel",
                "com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel",
                "com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel",
                "com.elmerio.features.mainActivity.MainViewModel",
                "com.elmerio.features.menuTheme.search.MenuSearchViewModel",
                "com.elmerio.features.menuTheme.menu.MenuViewModel",
                "com.elmerio.features.store.notifications.NotificationsViewModel",
                "com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel",
                "com.elmerio.features.store.orderDetails.OrderDetailsViewModel",
                "com.elmerio.features.store.orders.OrdersViewModel",
                "com.elmerio.features.store.pageInfo.PageViewViewModel",
                "com.elmerio.features.store.productDetails.ProductDetailsViewModel",
                "com.elmerio.features.store.productOptions.ProductOptionsViewModel",
                "com.elmerio.features.store.productsCategory.ProductsCategoryViewModel",
                "com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel",
                "com.elmerio.features.store.profile.ProfileViewModel",
                "com.elmerio.features.store.qrCode.QrCodeViewModel",
                "com.elmerio.features.store.ratingDetails.RatingDetailsViewModel",
                "com.elmerio.features.store.rating.RatingViewModel",
                "com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel",
                "com.elmerio.features.store.selectLanguage.SelectLanguageViewModel",
                "com.elmerio.features.store.settings.SettingsViewModel",
                "com.elmerio.features.splash.SplashViewModel",
                "com.elmerio.features.authentication.verification.VerificationViewModel",
                "com.elmerio.features.store.wishList.WishListViewModel"
        };

        int seed = ClassSet.seed;
        // Has 43 slots: six names set directly plus the 37 of classNames. That is the same count
        // as the providers in ViewModelProviders, which pairs names with providers by index.
        Object[] combined = new Object[43];
        combined[0] = "com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel";
        combined[1] = "com.elmerio.features.store.allComments.AllCommentsViewModel";
        combined[2] = "com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel";
        combined[3] = "com.elmerio.features.store.blogArticle.BlogArticleViewModel";
        combined[4] = "com.elmerio.features.store.blogsByTag.BlogsByTagViewModel";
        combined[5] = "com.elmerio.features.store.blogs.BlogsViewModel";
        // Fills slots 6 through 42. If classNames ever holds fewer than 37 entries, arraycopy
        // throws an IndexOutOfBoundsException. If it holds more, the extra names are left out
        // unless both counts grow with it.
        System.arraycopy(classNames, 0, combined, 6, 37);

        ClassSet classSet = ClassSet.of(43, combined);

        // The provider gets the application and retained components; its class set is attached
        // later, in getHiltInternalFactoryFactory.
        FactoryProvider factoryProvider = new FactoryProvider(this.singletonComponent, this.activityRetainedComponent);
        return new MultiRoleHolder(classSet, factoryProvider, 6);
    }

    /**
     * Hilt's view model factory for this activity and its fragments, from the class set and the
     * provider held by {@link #createViewModelFactory()}.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        MultiRoleHolder holder = createViewModelFactory();
        // Reads the class set from the holder's secondary role and the provider from its primary
        // one; these casts throw ClassCastException if that layout changes.
        ClassSet classSet = (ClassSet) holder.secondary;
        FactoryProvider factoryProvider = (FactoryProvider) holder.primary;
        // Attached before the factory is created, so the provider and the factory share the same
        // set.
        factoryProvider.classSet = classSet;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(classSet, factoryProvider);
    }

    /**
     * Each fragment gets a component of its own that shares this activity's singleton and view
     * model components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // Returns the same builder so calls chain; the fragment is not kept.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Passes self because, inside this builder, this means the builder and not the
                // component.
                return new ActivityComponent(singletonComponent, activityRetainedComponent, self);
            }
        };
    }
}
