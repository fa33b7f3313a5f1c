/*
 * Resolves the store API base URL on every read, so a system property set at any time overrides
 * the built-in default.
 */
package app.di

/**
 * The store API's base URL. The system property `store.api.url` points it at another server (the
 * stand-in of stubs/store-server, for one); without it the store's own URL is used.
 */
object BranchShared {
    val baseUrl: String
        get() = System.getProperty("store.api.url") ?: "https://api.store.example/"
}
