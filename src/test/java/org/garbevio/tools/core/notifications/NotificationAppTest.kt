package org.garbevio.tools.core.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.notifications.model.NotificationType
import org.garbevio.tools.services.FirebaseMessageService
import org.garbevio.tools.workers.ShowNotificationWorker
import org.junit.After
import org.junit.Before
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app as started by the system, with WorkManager's test executors running the queued work at once. */
abstract class NotificationAppTest : AppTest() {

    @Before
    fun testWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
    }

    @After
    fun closeWorkDatabase() = WorkManagerTestInitHelper.closeWorkDatabase()

    protected val notifications: List<Notification>
        get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Sends [intent] as the system would and waits until the work it queued has ended. */
    protected fun broadcast(intent: Intent) = awaitWork { context.sendBroadcast(intent) }

    /** A push message arrives, as the messaging service hands it to the app, and its work ends. */
    protected fun pushMessage() = awaitWork {
        Robolectric.buildService(FirebaseMessageService::class.java, Intent("com.google.firebase.MESSAGING_EVENT"))
            .create().startCommand(0, 1)
    }

    protected fun awaitWork(start: () -> Unit) {
        val before = works().size
        start()
        waitUntil { works().size > before && works().all { it.state.isFinished } }
        advance(500) // the notification is posted on the main thread
    }

    private fun works() =
        WorkManager.getInstance(context).getWorkInfosByTag(ShowNotificationWorker::class.java.name).get()

    protected fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not reached within $timeoutMillis ms" }
            advance(50)
        }
    }

    /** Waits for the notification of [type] to be posted and its Show event stored. */
    protected fun waitForShown(type: NotificationType): Notification {
        waitUntil { runBlocking { get<EventsManager>().has(Event.PushNotifications.Show(type.name)) } }
        return notifications.single()
    }

    protected fun Notification.title(): String =
        contentView.apply(context, FrameLayout(context))
            .findViewById<TextView>(R.id.notificationWarningTitle)!!.text.toString()
}
