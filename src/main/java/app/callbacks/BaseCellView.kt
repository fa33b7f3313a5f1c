/*
 * Gives custom cell views their shared app objects without per-class injection: the init block
 * finds the Hilt component through the application context and, by the cell's concrete type, sets
 * that cell's fields from the component's providers. This runs inside the superclass constructor,
 * before any code of the cell's own class. A cell type not listed in the when gets nothing set.
 */
package app.callbacks

import app.home.cells.TestimonialItem
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.ApplicationComponentImpl
import app.order.view.AttachmentView
import app.order.view.OrderDetailsView
import app.order.view.OrderProductView
import app.product.ProductCell
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.features.store.profile.views.DeleteAccountView
import com.elmerio.views.CartTotalView
import dagger.hilt.internal.GeneratedComponentManager
import product.group.ProductGroupCell

/**
 * Base of the custom cell views (order rows, product cells, cart total, stepper...): a FrameLayout
 * made from code or from a layout, with the index of the cell's style slot. Like Hilt's view bases,
 * it hands each cell its injected fields from the app's component before the cell's own init runs.
 */
open class BaseCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleIndex: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Constructor for cells built in code; attrs is null.
     */
    constructor(context: Context, styleIndex: Int) : this(context, null, styleIndex)

    init {
        // Any application context that is not a GeneratedComponentManager gives null here, and
        // then no field is set.
        val component = (context.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent()
        // Only the app's concrete component has the provider methods used below.
        if (component is ApplicationComponentImpl) {
            // when takes the first matching branch, so a class that is a subtype of two listed
            // types gets only the first branch's fields.
            when (val cell = this) {
                is CustomBackgroundBottomTabsView -> cell.appData = ApplicationComponentImpl.provideAppData(component)
                is OrderProductView -> {
                    // Language words come from a static method of the component class, while
                    // currency and user come from instance methods; both read the same component.
                    cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                    cell.userCurrency = component.provideCurrencyShared()
                }
                is OrderDetailsView -> cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is AttachmentView -> cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is LoadMoreButton -> cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is ProductGroupCell -> {
                    cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                    cell.userCurrency = component.provideCurrencyShared()
                    cell.appSetting = ApplicationComponentImpl.provideAppSetting(component)
                }
                is CartTotalView -> cell.userShared = component.provideUserShared()
                is TestimonialItem -> cell.currentLang = component.provideCurrentLanguage()
                is ProductCell -> {
                    cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                    cell.userShare = component.provideUserShared()
                    cell.userCurrency = component.provideCurrencyShared()
                    cell.appSetting = ApplicationComponentImpl.provideAppSetting(component)
                }
                is DeleteAccountView -> cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                is OptionsView -> {
                    cell.currencyShared = component.provideCurrencyShared()
                    cell.languageWords = ApplicationComponentImpl.provideLanguageWords(component)
                    cell.appSetting = ApplicationComponentImpl.provideAppSetting(component)
                }
            }
        }
    }
}
