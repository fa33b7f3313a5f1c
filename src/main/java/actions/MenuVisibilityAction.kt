package actions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Which kind of screen the restaurant host shows: the menu itself, or none (a screen opened from it). */
enum class MenuType { Menu, None }

/**
 * Tells the restaurant host which kind of screen is shown, so it shows the search and settings
 * buttons on the menu and the back button elsewhere.
 */
@Parcelize
data class MenuVisibilityAction(val menuType: MenuType) : FragmentAction
