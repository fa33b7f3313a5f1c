package settings.events

/** [GetStoreAboutSuccess] under the name the settings screen and its click dispatcher use. */
typealias StoreAboutSuccess = GetStoreAboutSuccess
