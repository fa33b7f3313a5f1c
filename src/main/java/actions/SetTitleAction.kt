package actions

import app.network.TitleAction

/** [TitleAction] under the name the profile and categories screens use. */
typealias SetTitleAction = TitleAction
