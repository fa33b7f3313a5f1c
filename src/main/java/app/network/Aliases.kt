package app.network

import cache.StoreCache

/** The response cache, under the name the paging source and BaseRepository use. */
typealias IconUtils = StoreCache

/** BaseRepository, under the name the cart repository extends. */
typealias RequestFlows = BaseRepository

/** StoreCache, under the name the cart's cached fetch flows use. */
typealias NetworkCache = StoreCache
