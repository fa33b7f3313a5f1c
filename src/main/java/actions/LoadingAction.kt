package actions

/** Shows or hides the host's loading indicator for a screen. */
typealias LoadingAction = app.network.LoadingState
