/*
 * Handles a notification's dismissal broadcast: it reads the PushNotificationData parcelled under
 * "notificationData" in the intent extras, reports a Dismiss analytics event with its type, then
 * cancels the notification by its id. Missing extras or data make the call do nothing.
 */
package org.garbevio.tools.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.getNotificationManager
import org.garbevio.tools.core.model.PushNotificationData

class RejectNotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

  private val eventsManager by inject<EventsManager>()

  override fun onReceive(context: Context?, intent: Intent?) {
    val notificationData =
      intent?.extras?.let {
        BundleCompat.getParcelable(it, "notificationData", PushNotificationData::class.java)
      }
    if (notificationData != null) {
      eventsManager.sendEvent(Event.PushNotifications.Dismiss(notificationData.type))
      // Without a context the event is still sent, but the notification stays shown.
      if (context != null) {
        context.getNotificationManager().cancel(notificationData.id)
      }
    }
  }
}
