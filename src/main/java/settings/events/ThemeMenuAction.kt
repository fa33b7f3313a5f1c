package settings.events

import actions.ThemeTypeAction
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.appArchitecture.AppData

/**
 * Tells the main screen whether the menu theme type is active.
 */
internal class ThemeMenuAction(private val fragment: SettingsFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Any theme type other than Menu sends false.
        val isMenuTheme = fragment.appData.themeType == AppData.ThemeType.Menu
        fragment.sendMainAction(ThemeTypeAction(isMenuTheme))
    }
}
