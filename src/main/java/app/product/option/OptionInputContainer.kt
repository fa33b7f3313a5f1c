/*
 * An abstract vertical container whose three constructors all reach the primary one with a kind.
 * Its init looks up the application's generated component. Depending on the concrete subclass, it
 * sets languageWords, and for the settings views also appSetting, appData and userShared.
 * Assigning data stores the value and, when it is not null, calls the open setData hook, which
 * does nothing in this base class.
 */
package app.product.option

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.di.ApplicationComponentImpl
import app.settings.list.SettingsListView
import app.store.account.GuestHeaderView
import app.store.account.StoreInfoView
import com.elmerio.models.ProductOption
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the date and time inputs of a product option: a vertical container that shows the
 * option assigned to [data]. [kind] is 0 for a date input and 1 for a time input (5 and 6 for
 * DateView and TimeView; 3 for the guest header and 4 for the store info of the settings list).
 * Like Hilt's view bases, it hands the settings list's views and the date inputs their injected fields from the app's
 * component before their own init runs.
 */
abstract class OptionInputContainer(context: Context, attrs: AttributeSet?, val kind: Int) :
    LinearLayoutCompat(context, attrs) {

    /**
     * For views built in code, with a kind and no XML attributes.
     */
    constructor(context: Context, kind: Int) : this(context, null, kind)

    /**
     * Builds with kind 0 and no attributes.
     */
    constructor(context: Context) : this(context, null, 0)

    init {
        // The cast gives null unless the application is a generated component manager, and then
        // nothing is injected.
        val component = (context.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent()
        if (component is ApplicationComponentImpl) {
            // This branches on the runtime subclass inside the base init, which runs before
            // subclass property initialisers. A subclass field that has its own initial value
            // would therefore overwrite what is set here.
            when (val view = this) {
                is GuestHeaderView -> view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is DateOptionView -> view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is TimeOptionView2 -> view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is com.elmerio.views.timeInputView.DateView -> view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is com.elmerio.views.timeInputView.TimeView -> view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is StoreInfoView -> {
                    // StoreInfoView receives the settings object as appSetting, while
                    // SettingsListView below receives the same provider's result as settings.
                    view.appSetting = ApplicationComponentImpl.provideAppSetting(component)
                    view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                }
                is SettingsListView -> {
                    view.settings = ApplicationComponentImpl.provideAppSetting(component)
                    view.appData = ApplicationComponentImpl.provideAppData(component)
                    view.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                    // userShared comes from a method on the component instance, whereas the other
                    // values come from static providers.
                    view.userShared = component.provideUserShared()
                }
            }
        }
    }

    /** The shown option; assigning one shows it. */
    @set:JvmName("assignData")
    internal var data: ProductOption? = null
        set(value) {
            // Assigning null stores it but leaves the last option on screen.
            field = value
            value?.let { setData(it) }
        }

    /** Shows [item]'s name, hint and current value; the time picker shows none. */
    internal open fun setData(item: ProductOption) {}
}
