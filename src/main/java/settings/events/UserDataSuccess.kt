package settings.events

/** [GetUserDataSuccess] under the name the settings screen uses. */
typealias UserDataSuccess = GetUserDataSuccess
