/*
 * Follows a notification's action button from tap to screen. Each test makes the app post a
 * notification through a broadcast and clicks the button on the inflated big view to get the
 * intent it starts. It then delivers that intent either by launching the activity cold or by
 * passing it to the running activity. Finally it waits for the Wi-Fi status text and checks that
 * the click was logged and the notification removed.
 */
package org.garbevio.tools.core.navigation

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import org.garbevio.tools.MainActivity
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.notifications.NotificationAppTest
import org.garbevio.tools.core.notifications.model.NotificationType
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeepLinksTest : NotificationAppTest() {

    /** Taps the notification's action button: the intent it starts. */
    private fun tap(notification: Notification): Intent {
        // Inflating the RemoteViews into a throwaway parent gives a real view whose click fires
        // the button's pending intent, which Robolectric records as a started activity.
        notification.bigContentView.apply(context, FrameLayout(context))
            .findViewById<View>(R.id.notificationWarningBigActionButton)!!.performClick()
        return shadowOf(context as Application).nextStartedActivity
    }

    private fun clickLogged(type: NotificationType) = FirebaseAnalytics.loggedEvents.any {
        it.name == Event.PushNotifications.ClickOpen(type.name).eventName && it.params?.getString("type") == type.name
    }

    @Test
    fun tapOnAColdStartOpensTheScreen() {
        fastTimings()
        acceptedConsent()
        broadcast(Intent(Intent.ACTION_BATTERY_LOW))
        val intent = tap(waitForShown(NotificationType.BatteryLow))

        // launch() is bypassed because the intent comes from the tap, so auto-advance is switched
        // off here by hand, as launch() would do.
        compose.mainClock.autoAdvance = false
        scenario = ActivityScenario.launch(intent)

        waitForText(text(R.string.system_status_screen_wifi))
        assertTrue(clickLogged(NotificationType.BatteryLow) && notifications.isEmpty())
    }

    @Test
    fun tapWithTheAppRunningOpensTheScreen() {
        fastTimings()
        acceptedConsent()
        SessionManager.isRecommendationScreenShown = true
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val notification = waitForShown(NotificationType.PowerConnected)
        launch()
        waitForText(text(R.string.device_status))

        // MainActivity is singleTask: the system hands the tap to the running activity.
        val intent = tap(notification)
        scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }

        waitForText(text(R.string.system_status_screen_wifi))
        assertTrue(clickLogged(NotificationType.PowerConnected) && notifications.isEmpty())
    }
}
