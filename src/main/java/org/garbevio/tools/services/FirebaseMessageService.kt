/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message schedules a one-time
 * ShowNotificationWorker job, and each new registration token is logged, stored in preferences and
 * sent through FirebaseRepository. Dependencies come from Koin and are resolved lazily.
 */
package org.garbevio.tools.services

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.FirebaseRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.notifications.model.NotificationSource
import org.garbevio.tools.core.notifications.model.NotificationType
import org.garbevio.tools.workers.ShowNotificationWorker

@OptIn(DelicateCoroutinesApi::class)
class FirebaseMessageService : FirebaseMessagingService(), KoinComponent {

    /**
     * Looked up in Koin on first access, so only onNewToken triggers resolution; onMessageReceived
     * uses none of these.
     */
    private val eventsManager by lazy { getKoin().get<EventsManager>() }
    private val firebaseRepository by lazy { getKoin().get<FirebaseRepository>() }
    private val preferencesRepository by lazy { getKoin().get<PreferencesRepository>() }

    override fun onMessageReceived(message: RemoteMessage) {
        // Pick a random Firebase-sourced notification type and hand it to the worker
        val notificationType = NotificationType.entries
            .filter { it.source == NotificationSource.Firebase }.random()
        // The content of message is ignored; the randomly chosen type travels by enum name under
        // notification_type, and random() throws if no entry has a Firebase source.
        val workData = workDataOf("notification_type" to notificationType.name)
        val workRequest = OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java)
            .setInputData(workData)
            .build()
        // WorkManager runs the job after this callback returns.
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    override fun onNewToken(token: String) {
        eventsManager.sendEvent(Event.PushNotifications.CreateToken(token))
        // onNewToken is not suspending, so the save is launched without waiting and may finish
        // after sendToken runs.
        GlobalScope.launch { preferencesRepository.setFcmToken(token) }
        firebaseRepository.sendToken(token)
    }
}
