/*
 * Only a holder for the key constant of the url argument.
 */
package com.elmerio.features.store.externalLinks

/** Keys of the external links screen's arguments. */
object ExternalLinksWebViewActivity {
    object AppAction {
        const val URL_ARG = "url_arg"
    }
}
