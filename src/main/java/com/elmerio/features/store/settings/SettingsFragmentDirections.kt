package com.elmerio.features.store.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.badrsystems.lahmetak.R

/** The navigation actions that start from the settings screen. */
object SettingsFragmentDirections {
    fun actionToAccountSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountSettingsFragment)

    fun actionToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notificationsFragment)
}
