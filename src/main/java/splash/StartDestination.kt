/*
 * Five start targets; their ordinal values follow this order.
 */
package splash

/**
 * The screen the splash goes on to, as SplashViewModel.decideStartDestination picks it.
 */
enum class StartDestination {
    AppPreview,
    ForceLogin,
    Intro,
    MenuThem,
    StoreTheme,
}
