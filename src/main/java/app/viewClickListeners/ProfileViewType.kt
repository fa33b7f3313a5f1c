/*
 * Lists the settings row kinds. Because a row's view type is the ordinal, inserting or reordering
 * entries changes the number of every later kind.
 */
package app.viewClickListeners

/** The kinds of row of the settings list ([ProfileAdapter]); a row's view type is its ordinal. */
enum class ProfileViewType {
    UNKNOWN,
    GUEST,
    ACCOUNT,
    LINKS,
    STORE,
    LANGUAGE_SECTION,
    CURRENCY_SECTION,
    LOGOUT_SECTION,
    SOCIAL_SECTION,
    BOTTOM_INFO_SECTION,
    FOOTER,
}
