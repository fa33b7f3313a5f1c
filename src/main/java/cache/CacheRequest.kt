/*
 * Each name is part of the cache file names, so renaming a constant leaves its stored files
 * unread.
 */
package cache

/** The responses [StoreCache] keeps, each under its own name. */
enum class CacheRequest {
    USER,
    CATEGORIES,
    STORE_ABOUT,
    HOME_PAGE,
    LANGUAGE_WORDS,
    PRODUCT_DETAILS,
    STORE_STARTUP,
    BANK_OFFERS,
}
