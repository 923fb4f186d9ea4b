/*
 * Builds and posts a custom warning notification from a NotificationData on the main thread. Each
 * showNotification call launches a coroutine that records a Receive event, checks permission,
 * derives a PushNotificationData, and creates one broadcast PendingIntent for dismissal. It then
 * builds the small and big RemoteViews layouts, ensures the channel exists, posts under
 * pushData.id and records a Show event. Any exception thrown inside the coroutine reaches
 * exceptionHandler, which logs it and sends a ShowError event.
 */
package org.garbevio.tools.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat


import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import org.garbevio.tools.R
import org.garbevio.tools.broadcast_receivers.RejectNotificationBroadcastReceiver
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.setBackground
import org.garbevio.tools.core.model.PushNotificationData
import org.garbevio.tools.core.navigation.DeepLinks
import org.garbevio.tools.core.notifications.model.NotificationData
import org.garbevio.tools.core.notifications.model.NotificationType

class PushNotification(
    private val context: Context,
    private val deepLinks: DeepLinks,
    private val eventsManager: EventsManager,
) {
    /**
     * Lazy, so the system service is first looked up when a channel is created or a notification
     * is posted.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A message-less exception is reported as "Unknown error"; this also receives the
     * IllegalStateException thrown when notifications are disabled.
     */
    private val exceptionHandler =
        object :
            CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.d("PushNotification", exception.message.toString())
                eventsManager.sendEvent(
                    Event.PushNotifications.ShowError(
                        exception.message ?: "Unknown error"
                    )
                )
            }
        }
    /**
     * Main.immediate runs the launched body at once when already on the main thread; SupervisorJob
     * keeps one failed launch from cancelling the scope for later calls.
     */
    private val coroutineContext =
        Dispatchers.Main.immediate + NonCancellable + SupervisorJob() + exceptionHandler
    private val coroutineScope = CoroutineScope(coroutineContext)

    private fun buildBigLayout(
        data: NotificationData,
        pushData: PushNotificationData,
        intent: PendingIntent,
    ): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notification_warning_big)
        bigView.setBackground(
            R.id.notifiationWarningBigContainer,
            data.notificationType.bigLayoutBackground
        )
        // Only install and remove titles are format strings filled with appName; other types use
        // their title text unchanged.
        if (data.notificationType == NotificationType.PackageInstall
            || data.notificationType == NotificationType.PackageRemove
        ) {
            bigView.setTextViewText(
                R.id.notificationWarningBigTitle,
                context.getString(data.notificationType.title, data.appName)
            )
        } else {
            bigView.setTextViewText(
                R.id.notificationWarningBigTitle,
                context.getText(data.notificationType.title)
            )
        }
        bigView.setTextColor(
            R.id.notificationWarningBigTitle,
            context.getColor(data.notificationType.titleColorBig)
        )
        // Only PackageInstall shows the installed app's icon from appIconUri; every other type
        // shows its own image resource.
        if (data.notificationType == NotificationType.PackageInstall) {
            bigView.setImageViewUri(
                R.id.notificationWarningBigImage,
                data.appIconUri
            )
        } else {
            bigView.setImageViewResource(
                R.id.notificationWarningBigImage,
                data.notificationType.image,
            )
        }
        bigView.setTextViewText(
            R.id.notificationWarningBigMessage,
            context.getText(data.notificationType.messageText)
        )
        bigView.setBackground(
            R.id.notificationWarningBigActionButton,
            data.notificationType.actionButtonBackground
        )
        bigView.setTextViewText(
            R.id.notificationWarningBigActionButton,
            context.getText(data.notificationType.actionButtonText)
        )
        bigView.setTextViewText(
            R.id.notificationWarningBigCancelButton,
            context.getText(data.notificationType.cancelButtonText)
        )
        // The request code is offset by 100 so it differs from the small layout's action, e.g.
        // ordinal 2 gives 102 here and 2 there.
        bigView.setOnClickPendingIntent(
            R.id.notificationWarningBigActionButton,
            deepLinks.createOpenFeatureIntent(
                data.notificationType.ordinal + 100, pushData
            )
        )
        // The cancel button reuses the delete intent, so tapping cancel and swiping the
        // notification away both reach RejectNotificationBroadcastReceiver.
        bigView.setOnClickPendingIntent(
            R.id.notificationWarningBigCancelButton,
            intent,
        )
        return bigView
    }

    /**
     * The collapsed layout has only a title and an action button, with no image, message or cancel
     * button.
     */
    private fun buildSmallLayout(
        data: NotificationData,
        pushData: PushNotificationData,
    ): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notification_warning)
        if (data.notificationType == NotificationType.PackageInstall
            || data.notificationType == NotificationType.PackageRemove
        ) {
            smallView.setTextViewText(
                R.id.notificationWarningTitle,
                context.getString(data.notificationType.title, data.appName)
            )
        } else {
            smallView.setTextViewText(
                R.id.notificationWarningTitle,
                context.getText(data.notificationType.title)
            )
        }
        smallView.setTextColor(
            R.id.notificationWarningTitle,
            context.getColor(data.notificationType.titleColor)
        )
        smallView.setBackground(
            R.id.notificationWarningActionButton,
            data.notificationType.actionButtonBackground
        )
        smallView.setTextViewText(
            R.id.notificationWarningActionButton,
            context.getText(data.notificationType.actionButtonText)
        )
        smallView.setOnClickPendingIntent(
            R.id.notificationWarningActionButton,
            deepLinks.createOpenFeatureIntent(
                data.notificationType.ordinal, pushData
            ),
        )
        return smallView
    }

    fun showNotification(notificationData: NotificationData) {
        coroutineScope.launch {
            eventsManager.sendEvent(Event.PushNotifications.Receive)
            // Throwing aborts before anything is posted, after the Receive event was already sent.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled().not()) {
                throw IllegalStateException("Notifications are disallowed")
            }
            // pushData.id serves as both the broadcast request code and the notification id, so a
            // later notification with the same id replaces the shown one.
            val pushData = PushNotificationData(
                notificationData.notificationType.source.ordinal,
                notificationData.notificationType.name,
                notificationData.notificationType.destinationRoute,
            )
            // FLAG_CANCEL_CURRENT discards a previous PendingIntent with this request code, so the
            // receiver gets the current extra.
            val intent =
                PendingIntent.getBroadcast(
                    context,
                    pushData.id,
                    Intent(
                        context,
                        RejectNotificationBroadcastReceiver::class.java
                    )
                        .also {
                            // This key is the same string as NOTIFICATION_DATA_KEY, which the
                            // receiver side can use to read the data back.
                            it.putExtra("notificationData", pushData)
                        },
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // Auto-cancel removes the notification when its content is tapped.
            val notification =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            notificationData.notificationType.channelColor
                        )
                    )
                    .setCustomContentView(buildSmallLayout(notificationData, pushData))
                    .setCustomBigContentView(buildBigLayout(notificationData, pushData, intent))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setCategory(notificationData.notificationType.source.name)
                    .setDeleteIntent(intent)
                    .setAutoCancel(true)
                    .build()
            // Channels exist only from API 26; re-creating an existing channel id does not create
            // a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
            notificationManager.notify(
                pushData.id,
                notification
            )
            // The Show event is named after notificationSourceType rather than notificationType,
            // and is queued with addEvent instead of sendEvent.
            eventsManager
                .addEvent(Event.PushNotifications.Show(notificationData.notificationSourceType.name))
        }
    }

    companion object {
        private const val CHANNEL_ID = "channel_id"
        private const val CHANNEL_NAME = "channel_name"
        /**
         * Public so other classes can read the extra that showNotification attaches to the
         * dismissal intent.
         */
        const val NOTIFICATION_DATA_KEY = "notificationData"
    }
}
