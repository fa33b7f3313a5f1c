package app.menutheme.contactsheet

/** [GetStoreAboutSuccess] under the name the contact sheet and its view model use. */
typealias StoreAboutSuccess = GetStoreAboutSuccess
