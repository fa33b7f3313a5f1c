package app.di

/** The font icon of this code, as [AppUtils.iconFromCode] gives it. */
fun Int.iconFromCode(): String = AppUtils.iconFromCode(this)

/** Whether screens navigate inside the menu theme's host rather than the store's. */
fun isNewNavigation(): Boolean = AppUtils.isMenuThemeEnabled()
