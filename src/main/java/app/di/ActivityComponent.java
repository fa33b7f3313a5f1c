/*
 * Fragment-level Hilt component: despite its class name it implements FragmentComponent, and
 * ViewModelFactoryComponent's fragment builder creates one for each fragment. It carries the
 * application-wide component and the activity's ViewModelFactoryComponent. View model factories
 * are not built here. Requests for them are forwarded to the activity-level component, so a
 * fragment and its activity resolve view models from the same list of 43 class names.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt reaches a fragment's injector or entry point by casting this component to the matching
 * interface. An interface must therefore stay in this list, or that cast fails for the fragment
 * that needs it.
 */
public final class ActivityComponent implements acacia.Injector, alder.Injector, almond.Injector, apple.Injector,
        ash.Injector, aspen.Injector, balsa.Injector, bamboo.Injector, banyan.Injector, baobab.Injector,
        beech.Injector, birch.Injector, boxwood.Injector, cedar.Injector, cedar.EntryPoint, cherry.Injector,
        chestnut.Injector, chestnut.EntryPoint, cypress.Injector, ebony.Injector, elder.Injector, elm.Injector,
        eucalyptus.Injector, fig.Injector, fir.Injector, ginkgo.Injector, hawthorn.Injector, hawthorn.EntryPoint,
        hazel.Injector, hemlock.Injector, hickory.Injector, holly.Injector, hornbeam.Injector, juniper.Injector,
        larch.Injector, larch.EntryPoint, larch.Binder, larch.Accessor, larch.Bridge, larch.Hook, larch.Port,
        laurel.Injector, lemon.Injector, lemon.EntryPoint, lemon.Binder, lilac.Injector, linden.Injector,
        magnolia.Injector, magnolia.EntryPoint, magnolia.Binder, mahogany.Injector, mahogany.EntryPoint,
        mahogany.Binder, maple.Injector, mulberry.Injector, myrtle.Injector, oak.Injector, olive.Injector,
        olive.EntryPoint, olive.Binder, palm.Injector, peach.Injector, pear.Injector, pecan.Injector,
        pecan.EntryPoint, pine.Injector, pine.EntryPoint, pine.Binder, plum.Injector, poplar.Injector,
        redwood.Injector, session.Injector, session.EntryPoint, rowan.Injector, sandalwood.Injector,
        sequoia.Injector, sequoia.EntryPoint, spruce.Injector, sumac.Injector, sycamore.Injector,
        tamarind.Injector, teak.Injector, walnut.Injector, willow.Injector, willow.EntryPoint, willow.Binder,
        yew.Injector, wisteria.Injector, dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, yh.IntroFragmentComponent,
        app.address.listeners.AddAddressNameSheetComponent,
        app.address.listeners.AddNewAddressFragmentComponent,
        app.oblatec.args.OblaTecFragmentComponent, blogs.BlogsByTagComponent,
        branch.CategoriesShared, branddetails.BrandDetailsComponent, brandlist.BrandsComponent,
        cart.WriteNoteSheetFragment_GeneratedInjector, cartsheets.AddCouponComponent,
        cartsheets.DeleteCartProductComponent, cartsheets.SpecialOfferComponent,
        cartsheets.SpecialPriceComponent, cartsheets.SpecialPriceSuccessComponent,
        cartsheets.UploadImagesComponent, categories.CategoriesFragment_GeneratedInjector,
        contactsheet.ContactSheetEntryPoint, events.BranchesInjector, events.EditOrRemoveEvent,
        lambdas.LambdaEntryPoint, notifysheet.NotifyMeSheetInjector, order.OrderDetailsInjector,
        ordercontrollers.CancelOrderSheetInjector, ordercontrollers.OrderInvoiceWebViewInjector,
        ordercontrollers.OrderOptionsSheetInjector, productoptions.FragmentEvent,
        productscategory.ProductsCategoryComponent, profile.CategoriesShared, session.BranchShared,
        session.SelectOptionComponent,
        subcategories.CustomDesignCategoriesFragment_GeneratedInjector,
        subcategories.DefaultCategoriesFragment_GeneratedInjector,
        subcategories.SubCategoriesFragment_GeneratedInjector, ti.AllCommentsFragmentComponent,
        uh.ForceUpdateMobileNumberSheetComponent, vh.PaymentDisableSheetComponent,
        vi.AllCommentsSheetComponent, vi.ReportCommentSheetComponent,
        wi.BlogArticleFragmentComponent, xi.BlogsFragmentComponent {
    // The application-wide component, passed down unchanged from the activity level.
    public final ApplicationComponentImpl singletonComponent;
    // The activity-level component that built this one; view model factory requests go to it.
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    // Takes the three components passed by the fragment builder and stores the first and third.
    public ActivityComponent(ApplicationComponentImpl applicationComponent,
                             ActivityRetainedComponent activityRetainedComponent,
                             ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponent = applicationComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }

    // Gives a fresh factory on each call, because the activity component's
    // getHiltInternalFactoryFactory creates a new class set and provider every time.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryComponent.getHiltInternalFactoryFactory();
    }
}
