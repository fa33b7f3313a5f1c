/*
 * Runs one of three actions chosen by the callbackType given at construction: 0 sends WishListIds
 * as a main action, 1 opens the language picker, and any other value opens the currency picker.
 * Each picker is shown on the settings fragment's child fragment manager and receives its result
 * handler before show.
 */
package settings.events

import com.elmerio.features.mainActivity.actions.WishListIds
import androidx.core.os.bundleOf
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment

/**
 * Sends a main action or opens the language or currency picker sheet.
 */
internal class SettingsSheetAction(private val fragment: SettingsFragment, private val callbackType: Int) :
    Function0<Unit> {
    override fun invoke() {
        when(callbackType){
            0 -> {
                fragment.sendMainAction(WishListIds)
            }
            1 -> {
                // The "closeOnSelect" flag and the list of supported languages are handed to the
                // picker as arguments.
                SelectLanguageSheetFragment().apply {
                    arguments = bundleOf(
                        "closeOnSelect" to true,
                        "supportedLanguages" to fragment.supportedList
                    )
                    // Selecting a language saves settings and returns to the splash screen through
                    // LanguageSelectedAction.
                    onLanguageSelected = LanguageSelectedAction(fragment)
                }.show(fragment.childFragmentManager, "SelectLanguageSheetFragment")
            }
            else -> {
                SelectCurrencySheetFragment().apply {
                    arguments = bundleOf(
                        "currencies" to fragment.schemaItems
                    )
                    // Type 1 makes SettingsCallback treat the picked item as a Currency and apply
                    // it.
                    onCurrencySelected = SettingsCallback(fragment,1)
                }.show( fragment.childFragmentManager , "SelectCurrencySheetFragment" )
            }
        }
    }
}
