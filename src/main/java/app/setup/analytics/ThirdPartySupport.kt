/*
 * Starts the Intercom and Zendesk support SDKs from app settings. Each initializer does nothing
 * unless all of its required ids are non-empty, and Zendesk also needs a URL that starts with
 * http.
 */
package app.setup.analytics

import android.app.Application
import utils.LayoutUtils
import com.elmerio.models.AppSetting
import io.intercom.android.sdk.Intercom
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

object ThirdPartySupport {
    fun initIntercom(intercomModel: AppSetting.IntercomModel, application: Application){
        val sdkId = intercomModel.androidSdkId
        if(!sdkId.isNullOrEmpty()) {
            val appId = intercomModel.appId

            if(!appId.isNullOrEmpty()){
                Intercom.initialize(application, sdkId,appId)
                // After initialize, the client is logged in as an unidentified user and the
                // launcher is shown. The launcher is lifted 62dp from the bottom, converted to
                // pixels for the current screen.
                Intercom.client().loginUnidentifiedUser()
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setBottomPadding(LayoutUtils.dpToPx(62f))
            }
        }
    }


    fun initZendesk(zendeskModel: AppSetting.ZendeskModel, application: Application?){
        val clientId = zendeskModel.clientId
        if(!clientId.isNullOrEmpty()) {
            val appId = zendeskModel.appId

            if(!appId.isNullOrEmpty()){
                val zendeskUrl = zendeskModel.zendeskUrl
                // The check is case-sensitive, so a URL beginning with HTTP is rejected, while
                // https passes because it begins with http.
                if(!zendeskUrl.isNullOrEmpty() && zendeskUrl.startsWith("http")){
                    // When application is null, only this core init is skipped, and the identity
                    // and Support setup below still run.
                    application?.let { Zendesk.INSTANCE.init(it,zendeskUrl,appId,clientId)}

                    val identity = AnonymousIdentity()
                    Zendesk.INSTANCE.setIdentity(identity)
                    Support.INSTANCE.init(Zendesk.INSTANCE)
                }
            }
        }

    }

}
