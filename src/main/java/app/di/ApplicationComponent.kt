package app.di

/**
 * Injector of the application class, as Hilt generates it; ApplicationComponentImpl implements it.
 */
interface ApplicationComponent
