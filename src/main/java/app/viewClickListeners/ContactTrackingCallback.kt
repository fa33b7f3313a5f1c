/*
 * Implements a view click callback that records which contact channel a store-about item belongs
 * to, then passes the same item to the settings adapter's nullable item-click callback. Logging
 * happens before forwarding, and types with no event name here log nothing but are still
 * forwarded.
 */
package app.viewClickListeners

import android.view.View
import app.setup.analytics.Analytics
import com.elmerio.models.StoreAbout

/**
 * Logs the tapped contact channel to analytics, then forwards the item to the adapter's click callback.
 */
class ContactTrackingCallback(private val adapter: SettingsAdapter, private val storeAbout: StoreAbout) : (View) -> Unit {
    override fun invoke(view: View) {
        when (storeAbout.type) {
            StoreAbout.ContactType.SNAPCHAT -> Analytics.logEvent("contact_snapchat")
            StoreAbout.ContactType.TIKTOK -> Analytics.logEvent("contact_tiktok")
            StoreAbout.ContactType.TWITTER -> Analytics.logEvent("contact_twitter")
            StoreAbout.ContactType.INSTAGRAM -> Analytics.logEvent("contact_instagram")
            StoreAbout.ContactType.WHATSAPP -> Analytics.logEvent("contact_whatsapp")
            StoreAbout.ContactType.FACEBOOK -> Analytics.logEvent("contact_facebook")
            // Phone and mobile entries share one event name, so analytics cannot tell them apart.
            StoreAbout.ContactType.PHONE, StoreAbout.ContactType.MOBILE -> Analytics.logEvent("contact_phone")
            StoreAbout.ContactType.EMAIL -> Analytics.logEvent("contact_email")
            StoreAbout.ContactType.YOUTUBE -> Analytics.logEvent("contact_youtube")
            else -> {}
        }
        adapter.onItemClick?.invoke(storeAbout)
    }
}
