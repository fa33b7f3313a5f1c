package settings.events

import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Fires when the user selects a language from the picker sheet.
 */
internal class LanguageSelectedAction(private val fragment: SettingsFragment) :
    Function1<SchemaModel.Supported, Unit> {

    override operator fun invoke(language: SchemaModel.Supported) {
        // The settings are saved before navigating, so the restart picks them up; the chosen
        // language itself is not used here.
        fragment.persistSettings()
        fragment.navigateToSplash()
    }
}
