/*
 * Adds store-wide request paths to the builder's primary list and the user's own paths to its
 * secondary list, then sets its setting to 60.
 */
package config

import clientconfig.ClientConfigBuilder

/**
 * Fills a [ClientConfigBuilder]: store-wide data (schema, translations, payment methods, store
 * info, categories, home page) may be cached for a minute; the user's own data never is.
 */
class ClientConfigInit private constructor() : (ClientConfigBuilder) -> Unit {

    override fun invoke(builder: ClientConfigBuilder) {
        builder.primaryItems += listOf(
            "mobile-app/schema", "translations/", "payment/methods", "store/about",
            "products/categories", "component/homepage",
        )
        builder.secondaryItems += listOf("auth/", "profile/", "cart/", "orders", "address")
        builder.setting = 60
    }

    companion object {
        /**
         * The constructor is private, so this shared instance is the only one.
         */
        val instance = ClientConfigInit()
    }
}
