package actions

/** An event a view model sends to its screen. */
typealias ViewAction = app.network.FragmentEvent
