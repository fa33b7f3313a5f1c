/*
 * Injects fields before super.onCreate, then sets the content view from inflateBinding and calls
 * setupDeviceIdentity. One lazily created ActivityComponentManager supplies the component both for
 * injection and for generatedComponent. The view model factory wraps the default one with Hilt's,
 * so view models get their injected dependencies.
 */
package com.elmerio.bases

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ApplicationComponentImpl
import app.di.ViewModelFactoryComponent
import com.elmerio.features.mainActivity.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

/**
 * Hilt's base of MainActivity: builds the activity's component, injects its fields, serves Hilt's
 * view model factory, and shows the binding that [inflateBinding] makes.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the manager is built on its first use in onCreate, once the activity exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val localeDelegate = LocaleDelegate()

    abstract fun inflateBinding(): ViewBinding

    open fun setupDeviceIdentity() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because fragments restored there may read these fields
        // as they attach.
        inject()
        super.onCreate(savedInstanceState)
        // inflateBinding is called only here, so a subclass that needs the binding later must keep
        // the instance it returns.
        setContentView(inflateBinding().root)
        setupDeviceIdentity()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        val singletonComponent = (generatedComponent() as ViewModelFactoryComponent).singletonComponent
        // This cast ties the base to MainActivity; any other subclass throws ClassCastException in
        // onCreate.
        val activity = this as MainActivity
        activity.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonComponent)
        activity.userShared = singletonComponent.provideUserShared()
    }

    /**
     * Applies a language to the app's resources; the caller recreates the activity to show it.
     */
    class LocaleDelegate {
        fun setLanguage(context: Context, locale: Locale) {
            // Changes the default locale for the whole process, not just this context.
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}
