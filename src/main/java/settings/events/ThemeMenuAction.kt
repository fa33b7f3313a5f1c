package settings.events

import com.elmerio.features.mainActivity.actions.Logout
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.appArchitecture.AppData

/**
 * The logout row: asks the main screen to log out, telling it whether the menu theme type is active.
 */
internal class ThemeMenuAction(private val fragment: SettingsFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Any theme type other than Menu sends false.
        val isMenuTheme = fragment.appData.themeType == AppData.ThemeType.Menu
        fragment.sendMainAction(Logout(isMenuTheme))
    }
}
