/*
 * Builds the app's object graph by hand. Only the two DoubleCheck-wrapped providers in init hold
 * shared instances; every other provide method makes a new object from the application context on
 * each call. The repository providers in the companion each call provideRetrofit. That method
 * pulls the auth interceptor and Gson from those two providers, reads several prefs wrappers and
 * assembles a fresh OkHttpClient and Retrofit, so every repository gets its own client. Companion
 * methods take the component as a parameter, and SwitchingProvider calls them that way.
 */
package app.di

import dagger.hilt.android.flags.FragmentGetContextFix
import com.elmerio.data.storage.BankOffersShared
import app.api.AccountApi
import app.api.AddressApi
import app.api.CartApi
import app.api.OrderApi
import app.api.ProductApi
import app.api.StoreApi
import appmodule.ApplicationModule
import builder.ViewModelComponentBuilder
import cache.StoreCache
import clientconfig.ClientConfigBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.CartChangedErrorInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthAuthenticator
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import config.ClientConfigInit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions
import dagger.hilt.internal.GeneratedComponent
import retrofit2.Retrofit
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import network.CacheHeadersInterceptor
import okhttp3.OkHttpClient
import javax.inject.Provider
import repository.AuthRepository
import app.cart.CartRepository
import repository.CheckoutRepository
import repository.DeepLinkRepository
import repository.OrdersRepository
import repository.ProductsRepository
import dagger.internal.DoubleCheck
import data.storage.AdsPrefs
import data.storage.AppSchemaStore
import data.storage.BranchPrefs
import data.storage.CartPrefs
import data.storage.CategoriesPrefs
import data.storage.CurrencyPrefs
import data.storage.IntroPrefs
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.ScopePrefs
import data.storage.UserSession
import collections.CollectionUtils

/**
 * Takes the ApplicationModule whose context feeds every prefs, cache and store provider. If that
 * context is null, each of those provide calls throws inside checkNotNullFromProvides before any
 * wrapper is built.
 */
class ApplicationComponentImpl(
    val applicationModule: ApplicationModule,
) : ApplicationComponent, ViewModelComponentBuilder,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Lets the anonymous builder in retainedComponentBuilder reach the component, because inside
     * that object expression this refers to the builder, not to the component.
     */
    val self: ApplicationComponentImpl = this

    /** No module turns Hilt's fragment context fix off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Wrapped in DoubleCheck, so one instance is created on first get() and reused for the
     * component's lifetime; the other provide methods build a new object on every call.
     */
    var authInterceptorProvider: Provider<*>

    /**
     * The single Gson this provider yields goes to every CartChangedErrorInterceptor that
     * provideRetrofit builds. The Retrofit converter does not use it; the converter gets its own
     * lenient Gson.
     */
    var gsonProvider: Provider<*>

    init {
        // Holder ids 0 and 1 choose what each lazy provider produces. provideRetrofit casts the
        // first result to AuthInterceptor and the second to Gson, so a different result type fails
        // with ClassCastException at those casts rather than here.
        this.authInterceptorProvider = DoubleCheck.provider(
            ProductOptionsHolder(this, 0),
        )
        this.gsonProvider = DoubleCheck.provider(
            ProductOptionsHolder(this, 1),
        )
    }

    /**
     * Each prefs provider passes the application context through Preconditions.checkNotNullFromProvides before
     * use and returns a fresh wrapper on every call.
     */
    /**
     * Each activity's retained component; the saved state holder is not kept.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        // Each build call creates a new ActivityRetainedComponent tied to this same application
        // component.
        override fun build(): dagger.hilt.android.components.ActivityRetainedComponent = ActivityRetainedComponent(self)
    }

    /**
     * Returns a new ScopePrefs per call; provideRetrofit hands it to HttpRequestHeaders as the
     * scope source.
     */
    fun provideScopeCache(): ScopePrefs = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return ScopePrefs(context)
    }

    /**
     * Each call makes a separate CartPrefs over the same context. Within one provideRetrofit call,
     * the instance given to CartChangedErrorInterceptor differs from the one any repository
     * receives.
     */
    fun provideCartIdShared(): CartPrefs = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return CartPrefs(context)
    }

    fun provideCurrencyShared(): CurrencyPrefs = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return CurrencyPrefs(context)
    }

    fun provideCurrentLanguage(): LanguagePrefs = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return LanguagePrefs(context)
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call. A view model with three repository
     * arguments therefore causes three calls and three clients; only the AuthInterceptor and Gson
     * inside them are shared.
     */
    fun provideRetrofit(): Retrofit = kotlin.run {
        val userShared = provideUserShared()
        // Yields the same lazily created object on every call, so all clients share one
        // AuthInterceptor instance.
        val authInterceptor = authInterceptorProvider.get() as AuthInterceptor
        val currentLanguage = provideCurrentLanguage()
        val currentCurrency = provideCurrencyShared()
        val currentScope = provideScopeCache()
        val appSchema = provideAppSchemaShared()
        val cartChangedErrorInterceptor = CartChangedErrorInterceptor(
            gsonProvider.get() as Gson,
            provideCartIdShared(),
        )
        // ClientConfigInit.instance is invoked on a fresh ClientConfigBuilder to fill it. The
        // builder must be populated before its primaryItems, secondaryItems and setting are read
        // on the next step.
        val init = ClientConfigInit.instance
        val configBuilder = ClientConfigBuilder()
        init.invoke(configBuilder)
        val cacheHeadersInterceptor = CacheHeadersInterceptor(
            CollectionUtils.toList(configBuilder.primaryItems),
            CollectionUtils.toList(configBuilder.secondaryItems),
            configBuilder.setting,
        )
        val builder = OkHttpClient.Builder()
        // As a network interceptor it runs after all the application interceptors added below.
        // OkHttp invokes it only for requests that go to the network, not for responses served
        // from cache.
        builder.addNetworkInterceptor(cacheHeadersInterceptor)
        // Application interceptors run in the order added: auth, HttpRequestHeaders,
        // ExceptionInterceptor, Sentry, then the cart interceptor. On the way back the cart
        // interceptor sees each response first and auth sees it last.
        builder.addInterceptor(authInterceptor)
        // OkHttp calls the authenticator when a response returns 401, outside the interceptor
        // chain. It shares the same UserSession object as HttpRequestHeaders within this call.
        builder.authenticator(AuthAuthenticator(userShared))
        builder.addInterceptor(
            HttpRequestHeaders(userShared, currentLanguage, currentCurrency, currentScope, appSchema),
        )
        builder.addInterceptor(ExceptionInterceptor())
        builder.addInterceptor(SentryOkHttpInterceptor())
        builder.addInterceptor(cartChangedErrorInterceptor)
        val client = builder.build()
        // The built client goes through checkNotNullFromProvides before it is handed to Retrofit, as the contexts do
        // elsewhere.
        Preconditions.checkNotNullFromProvides(client)
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in a slash, so the value read from
        // BranchShared must keep that form or this call throws.
        retrofitBuilder.baseUrl(BranchShared.baseUrl)
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets this converter accept some JSON that strict Gson would reject. This
        // Gson is created per call and is separate from the one in gsonProvider.
        gsonBuilder.setLenient()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        retrofitBuilder.client(client)
        return retrofitBuilder.build()
    }

    /**
     * SwitchingProvider passes this store directly to the preview and splash view models;
     * provideRetrofit also passes it into HttpRequestHeaders.
     */
    fun provideAppSchemaShared(): AppSchemaStore = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return AppSchemaStore(context)
    }

    /**
     * A new StoreCache is created for each repository that takes one, so two repositories in the
     * same view model never hold the same instance.
     */
    fun provideStoreCache(): StoreCache = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return StoreCache(context)
    }

    fun provideUserShared(): UserSession = kotlin.run {
        val context = applicationModule.context
        Preconditions.checkNotNullFromProvides(context)
        return UserSession(context)
    }

    companion object {
        @JvmStatic
        fun provideCurrentUserCache(impl: ApplicationComponentImpl): AdsPrefs = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return AdsPrefs(context)
        }

        @JvmStatic
        fun provideAppData(impl: ApplicationComponentImpl): AppData = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return AppSchemaStore(context).appData
        }

        @JvmStatic
        fun provideAppSetting(impl: ApplicationComponentImpl): AppSetting = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return AppSchemaStore(context).appSetting
        }

        @JvmStatic
        fun provideAuthRepository(impl: ApplicationComponentImpl): AuthRepository = kotlin.run {
            return AuthRepository(
                api = (impl.provideRetrofit().create(AccountApi::class.java) as AccountApi),
                storeCache = impl.provideStoreCache(),
            )
        }

        /**
         * SwitchingProvider passes this BankOffersShared to RalbeZaViewModel and MainViewModel.
         */
        @JvmStatic
        fun provideEmojiCompat(impl: ApplicationComponentImpl): BankOffersShared = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return BankOffersShared(context)
        }

        @JvmStatic
        fun provideSessionStore(impl: ApplicationComponentImpl): BranchPrefs = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return BranchPrefs(context)
        }

        @JvmStatic
        fun provideCheckoutRepository(impl: ApplicationComponentImpl): CheckoutRepository = kotlin.run {
            return CheckoutRepository(
                api = (impl.provideRetrofit().create(AddressApi::class.java) as AddressApi),
                storeCache = impl.provideStoreCache(),
                cartSharedPreference = impl.provideCartIdShared(),
            )
        }

        @JvmStatic
        fun provideCartRepository(impl: ApplicationComponentImpl): CartRepository = kotlin.run {
            return CartRepository(
                api = (impl.provideRetrofit().create(CartApi::class.java) as CartApi),
                cartSharedPreference = impl.provideCartIdShared(),
            )
        }

        @JvmStatic
        fun provideCategoryCache(impl: ApplicationComponentImpl): CategoriesPrefs = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return CategoriesPrefs(context)
        }

        @JvmStatic
        fun provideSplashCache(impl: ApplicationComponentImpl): IntroPrefs = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return IntroPrefs(context)
        }

        @JvmStatic
        fun provideLanguageWords(impl: ApplicationComponentImpl): LanguageWords = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            val words = LanguageWordsPrefs(context).languageWords
            Preconditions.checkNotNullFromProvides(words)
            return words
        }

        @JvmStatic
        fun provideLanguageStore(impl: ApplicationComponentImpl): LanguageWordsPrefs = kotlin.run {
            val context = impl.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return LanguageWordsPrefs(context)
        }

        @JvmStatic
        fun provideOrdersRepository(impl: ApplicationComponentImpl): OrdersRepository = kotlin.run {
            val retrofit = impl.provideRetrofit()
            // The store cache is still created here, though the repository does not take it.
            impl.provideStoreCache()
            return OrdersRepository(api = (retrofit.create(OrderApi::class.java) as OrderApi))
        }

        @JvmStatic
        fun provideProductsRepository(impl: ApplicationComponentImpl): ProductsRepository = kotlin.run {
            return ProductsRepository(
                api = (impl.provideRetrofit().create(ProductApi::class.java) as ProductApi),
                storeCache = impl.provideStoreCache(),
            )
        }

        @JvmStatic
        fun provideHomeRepository(impl: ApplicationComponentImpl): DeepLinkRepository = kotlin.run {
            return DeepLinkRepository(
                api = (impl.provideRetrofit().create(StoreApi::class.java) as StoreApi),
                storeCache = impl.provideStoreCache(),
            )
        }
    }
}
