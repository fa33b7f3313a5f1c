/*
 * Receives remote notifications and turns each one's data into a NotificationAlert, which is
 * stored under the alert's class and then passed to the object from d_2.b(). The static parseAlert
 * never throws: a failure is printed and yields null or a partial alert.
 */
package com.elmerio.utils

import android.content.Context
import com.google.gson.Gson
import com.onesignal.e2_2
import com.onesignal.p3_2
import com.onesignal.q3_2
import com.onesignal.u1_2
import com.elmerio.models.NotificationAlert
import common.jsonToString
import mq.d_2

class NotificationReceivedHandler(context: Context) : p3_2, q3_2 {

    /**
     * A null event, a null d field or a failed parse skips the notification.
     */
    override fun remoteNotificationReceived(context: Context?, event: e2_2?) {
        event?.d?.let { notification ->
            parseAlert(notification)?.let {
                // Keep the alert as a sticky event, then post it
                val eventBus = d_2.b()
                synchronized(eventBus.c) {
                    eventBus.c[NotificationAlert::class.java] = it
                }
                eventBus.e(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun parseAlert(notification: u1_2?): NotificationAlert? {
            var alert: NotificationAlert? = null
            try {
                // If this step throws, alert stays null and null is returned; if only reading id,
                // type or url throws below, the alert is returned without additionalData.
                alert = Gson().e(NotificationAlert::class.java, notification?.i?.jsonToString()) as NotificationAlert?
                notification?.i?.let { data ->
                    alert!!.additionalData = NotificationAlert.AdditionalData(
                        data.getLong("id"),
                        data.getString("type"),
                        data.getString("url")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return alert
        }
    }

}
