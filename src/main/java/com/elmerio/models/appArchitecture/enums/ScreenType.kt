/*
 * Names the app's eight screens, from Home to Blogs.
 */
package com.elmerio.models.appArchitecture.enums

enum class ScreenType {
    Home,
    Settings,
    Cart,
    Category,
    Notification,
    Wishlist,
    Orders,
    Blogs
}
