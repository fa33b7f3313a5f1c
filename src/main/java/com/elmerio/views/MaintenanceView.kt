/*
 * Shows the maintenance screen and fills its three fields from the application's Dagger component
 * during construction, so they are set before any caller reads them. binding is bound lazily to
 * this view's own children on first use, so the layout's views must already be inside this view by
 * then.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.databinding.ViewStoreMaintenanceBinding
import app.di.ApplicationComponentImpl
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import common.BaseApplication

/** The screen shown while the store is under maintenance; its social button opens the store's site. */
class MaintenanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The store whose site the social button opens. */
    lateinit var appData: AppData

    /** The store's settings, whose maintenance block the screen shows. */
    lateinit var appSetting: AppSetting

    /** The words of the app's language (the social button's title). */
    lateinit var languageWords: LanguageWords

    /** The views of the screen, once its layout has been inflated. */
    val binding: ViewStoreMaintenanceBinding by lazy { ViewStoreMaintenanceBinding.bind(this) }

    /**
     * The cast requires the application to extend BaseApplication and its component to be
     * ApplicationComponentImpl; otherwise construction throws ClassCastException.
     */
    init {
        // Filled from the application's component, as the injected views (base.BaseView) are.
        val component = (context.applicationContext as BaseApplication).generatedComponent() as ApplicationComponentImpl
        // Each provider is called once, so the fields keep the values current at construction.
        appData = ApplicationComponentImpl.provideAppData(component)
        appSetting = ApplicationComponentImpl.provideAppSetting(component)
        languageWords = ApplicationComponentImpl.provideLanguageWords(component)
    }
}
