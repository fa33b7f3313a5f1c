package actions

/** The header of a screen: the title the host shows for it. */
typealias HeaderState = app.network.TitleAction
