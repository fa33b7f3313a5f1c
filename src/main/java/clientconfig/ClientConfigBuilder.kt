/*
 * Insertion-ordered sets drop duplicate paths, and setting stays 0 until it is filled.
 */
package clientconfig

/**
 * Settings of [network.CacheHeadersInterceptor], filled by config.ClientConfigInit: the API
 * paths whose answers may be cached, the paths never cached, and the max age in seconds.
 */
class ClientConfigBuilder {
    val primaryItems = LinkedHashSet<String>()
    val secondaryItems = LinkedHashSet<String>()
    var setting: Int = 0
}
