package actions

import app.network.TitleAction

/** [TitleAction] under the name the settings screen uses. */
typealias SettingsTitleAction = TitleAction
