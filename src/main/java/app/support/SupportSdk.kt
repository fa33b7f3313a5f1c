/*
 * Thin entry points that forward SDK settings to ThirdPartySupport. They differ only in how a
 * missing application is handled.
 */
package app.support

import android.app.Application
import app.setup.analytics.ThirdPartySupport
import com.elmerio.models.AppSetting

/** Starts the chat and support SDKs of the store's services, once an application is at hand. */
object SupportSdk {

    /** Starts Intercom; nothing happens without an application. */
    fun initIntercom(intercomModel: AppSetting.IntercomModel, application: Application?) {
        // let skips the call entirely when application is null.
        application?.let { ThirdPartySupport.initIntercom(intercomModel, it) }
    }

    /** Starts Zendesk support. */
    fun initZendesk(zendeskModel: AppSetting.ZendeskModel, application: Application?) {
        // Unlike initIntercom, a null application is passed straight through to ThirdPartySupport.
        ThirdPartySupport.initZendesk(zendeskModel, application)
    }
}
