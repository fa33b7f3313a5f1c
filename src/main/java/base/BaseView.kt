/*
 * Sets the fields of four custom views from the application's singleton component while each view
 * is being built. The init block runs inside the superclass constructor, before the subclass's own
 * property initializers, so a subclass property given an initializer would overwrite the injected
 * value. An unknown kind injects nothing.
 */
package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.ApplicationComponentImpl
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView
import common.BaseApplication

/**
 * Hilt's base of the injected views: its constructor fills the view's fields from the singleton
 * component of the application. [kind] names the view: 0 [CustomSearchView], 1 [AppAdsView],
 * 2 [CategoriesAndSearchView], 3 [CategoriesHomePageView].
 */
abstract class BaseView(context: Context, attrs: AttributeSet?, kind: Int) : FrameLayout(context, attrs) {

    init {
        // The application context must be a BaseApplication whose component is an
        // ApplicationComponentImpl, and kind must match the subclass; otherwise a cast throws
        // ClassCastException.
        val component = (context.applicationContext as BaseApplication).generatedComponent() as ApplicationComponentImpl
        when (kind) {
            0 -> (this as CustomSearchView).languageWords = ApplicationComponentImpl.provideLanguageWords(component)
            1 -> (this as AppAdsView).adsShared = ApplicationComponentImpl.provideCurrentUserCache(component)
            2 -> (this as CategoriesAndSearchView).appData = ApplicationComponentImpl.provideAppData(component)
            3 -> (this as CategoriesHomePageView).appData = ApplicationComponentImpl.provideAppData(component)
        }
    }
}
