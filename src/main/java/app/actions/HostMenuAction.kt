package app.actions

import hostmenu.CartRefreshAction

/** The action FragmentAction kind 6 hands the menu host: refresh its cart. */
typealias HostMenuAction = CartRefreshAction
