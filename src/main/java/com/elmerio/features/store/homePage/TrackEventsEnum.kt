/*
 * Holds no state or logic, only the nested enum's four constants.
 */
package com.elmerio.features.store.homePage

/**
 * Tracked taps of the store home page; [ProductBinding] is the part of a product cell that was
 * tapped.
 */
object TrackEventsEnum {
    enum class ProductBinding { Buy, Item, Wishlist, Share }
}
