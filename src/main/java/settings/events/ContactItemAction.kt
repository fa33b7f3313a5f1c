package settings.events

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.di.shareLink
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.StoreAbout

/**
 * Fires when a contact item is tapped: share, rate, or open the contact / pages sheet.
 */
internal class ContactItemAction(private val fragment: SettingsFragment) :
    Function2<StoreAbout, StoreAbout.ContactType?, Unit> {


    override operator fun invoke(
        socialMediaLinksModel: StoreAbout,
        contactType: StoreAbout.ContactType?
    ) {


        // Ids other than the four below are ignored.
        when (socialMediaLinksModel.id) {
            "share_app" -> {
                // Avoid a double slash when the base URL already ends with one
                fragment.context?.shareLink(
                    link = fragment.appData.baseURL +
                            if (fragment.appData.baseURL?.last() == '/') "app" else "/app",
                    text = fragment.languageWords.common.elements["share"]
                )
            }
            "rate_us" -> {
                // If the context is null, the package part of the URI becomes "null".
                val uri = Uri.parse("market://details?id=" + fragment.context?.packageName)
                val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    fragment.context?.startActivity(goToMarketIntent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the market link; ignored
                }
            }
            "contact_us" -> {
                // The item's type is changed in place, so the options sheet shows contact links.
                socialMediaLinksModel.type = StoreAbout.ContactType.ContactLinks
                fragment.openOptionsSheet(socialMediaLinksModel)
            }
            "intro_pages" -> {
                // The item's type is changed in place, so the options sheet shows pages.
                socialMediaLinksModel.type = StoreAbout.ContactType.Pages
                fragment.openOptionsSheet(socialMediaLinksModel)
            }
        }
    }

    /** A phone number picked among the contact links. */
    class Phone(val number: String?)

    /** A WhatsApp number picked among the contact links. */
    class WhatsApp(val whatsApp: String?)

}
