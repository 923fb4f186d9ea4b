/*
 * Decides, inside a WorkManager job, whether to show one push notification, and shows it if it
 * passes. doWork reads the notification type from the input data and then runs a chain of filters:
 * remote config switches, an organic install referrer, an exceptional device, the app in the
 * foreground, the daily interstitial ad count and a per-type cooldown. Each filter that trips ends
 * the job with success and shows nothing. Cycle-sourced jobs first wait a random delay and are
 * then shown as a randomly chosen Firebase-sourced type.
 */
package org.garbevio.tools.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.DeviceInfoRepository
import org.garbevio.tools.core.data.InstallReferrerRepository
import org.garbevio.tools.core.navigation.ActivityHolder
import org.garbevio.tools.core.notifications.PushNotification
import org.garbevio.tools.core.notifications.model.NotificationData
import org.garbevio.tools.core.notifications.model.NotificationSource
import org.garbevio.tools.core.notifications.model.NotificationType
import org.garbevio.tools.core.remote_config.RemoteConfig
import java.time.LocalTime
import java.time.temporal.ChronoField
import java.util.concurrent.TimeUnit

public class ShowNotificationWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    /**
     * Each dependency is resolved from Koin lazily on its first use in doWork, so a job that exits
     * early never resolves the ones used later.
     */
    private val remoteConfig: RemoteConfig by inject()
    private val eventsManager: EventsManager by inject()
    private val installReferrerRepository: InstallReferrerRepository by inject()
    private val deviceInfoRepository: DeviceInfoRepository by inject()
    private val activityHolder: ActivityHolder by inject()
    private val pushNotification: PushNotification by inject()

    @Suppress("ReturnCount")
    public override suspend fun doWork(): Result {
        val notificationTypeName =
            inputData.getString(NOTIFICATION_TYPE_NAME)
        // A missing type is the only case reported as an error and returned as failure. Every skip
        // below returns success, so WorkManager does not retry it.
        if (notificationTypeName == null) {
            eventsManager.reportError(
                TAG,
                Throwable("notificationTypeName is null"),
            )
            return Result.failure()
        }
        val notificationType = NotificationType.valueOf(notificationTypeName)
        // The check passes when event notifications are enabled or the source is neither Cycle nor
        // Trigger, so this switch never stops Firebase-sourced types.
        if (!(
                remoteConfig.isEventNotificationsEnabled ||
                    !(
                        notificationType.source == NotificationSource.Cycle ||
                            notificationType.source == NotificationSource.Trigger
                    )
            )
        ) {
            // сработало правило закрытия уведомлений-нотификаций
            return Result.success()
        }
        if (remoteConfig.isOrganicFilterEnabled &&
            installReferrerRepository.isReferrerOrganic()
        ) {
            // сработало правило органики
            return Result.success()
        }
        if (deviceInfoRepository.isDeviceExceptional()) {
            // сработало правило исключительного устройства
            return Result.success()
        }
        if (activityHolder.isForeground) {
            // приложение сейчас поднято на экран - нет смысла нотифицировать
            return Result.success()
        }
        // This is the number of milliseconds since local midnight, e.g. 09:30 gives 34,200,000,
        // and it is passed to count as its time argument.
        val nowMillis =
            LocalTime.now().getLong(
                ChronoField.MILLI_OF_DAY,
            )
        val adsCount =
            eventsManager.count(
                Event.Ads.Interstitial.Show(""),
                nowMillis,
            )
        // The comparison is strict: with a limit of 3, three interstitials shown still allow the
        // notification, and a fourth blocks it.
        if (adsCount > remoteConfig.notificationLimitByAdsDayCount) {
            // сработало правило общей нотифицируемости(лимит по показам рекламы в день): за день показано больше полноэкранной рекламы, чем допускает лимит
            return Result.success()
        }
        // Firebase gets 0, which turns off the cooldown check below because that check needs a
        // positive timeout.
        val notificationShowTimeoutHours =
            when (notificationType.source) {
                NotificationSource.Trigger -> remoteConfig.triggerNotificationTimeoutHours

                NotificationSource.Cycle -> remoteConfig.cycleNotificationTimeoutHours

                NotificationSource.Firebase -> 0L
            }
        // The timeout in hours becomes the millisecond window passed to has, e.g. 6 hours is
        // 21,600,000 ms.
        if (notificationShowTimeoutHours > 0L &&
            eventsManager.has(
                Event.PushNotifications.Show(notificationType.name),
                time = TimeUnit.HOURS.toMillis(
                    notificationShowTimeoutHours,
                ),
            )
        ) {
            // сработало правило тайм-аута показа конкретного типа нотификации: текущий тип уведомления недавно уже показывался
            return Result.success()
        }
        if (notificationType.source == NotificationSource.Cycle) {
            val delayTimeMaxMills = TimeUnit.SECONDS.toMillis(remoteConfig.cycleNotificationMaxDelaySeconds)
            // The delay is drawn uniformly from an inclusive range, so with a 30-second maximum
            // the job sleeps between 0 and 30,000 ms before showing.
            val delayTimeMills =
                (0L..delayTimeMaxMills).random()
            delay(delayTimeMills)
        }
        // A Cycle job shows a randomly picked Firebase-sourced type, while notificationSourceType
        // below still records the original Cycle type.
        val finalNotificationType =
            if (notificationType.source == NotificationSource.Cycle) {
                NotificationType.entries
                    .filter { it.source == NotificationSource.Firebase }
                    .random()
            } else {
                notificationType
            }
        val appName = inputData.getString(NOTIFICATION_APP_NAME)
        // An empty string is treated like a missing key, which leaves the icon URI null.
        val appIconUri = inputData.getString(NOTIFICATION_APP_ICON_URI)
            ?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        val notificationData =
            NotificationData(
                notificationSourceType = notificationType,
                notificationType = finalNotificationType,
                appName = appName,
                appIconUri = appIconUri,
            )
        pushNotification.showNotification(notificationData)
        return Result.success()
    }

    /**
     * These are the input data keys. Whoever enqueues this worker must put the type name under
     * NOTIFICATION_TYPE_NAME; the app name and icon are optional.
     */
    public companion object {
        private const val TAG: String = "ShowNotificationWorker"
        public const val NOTIFICATION_TYPE_NAME: String = "notification_type"
        public const val NOTIFICATION_APP_NAME: String = "notification_app_name"
        public const val NOTIFICATION_APP_ICON_URI: String = "notification_app_icon_uri"
    }
}
