/*
 * Checks the notification pipeline end to end: broadcasts and push messages queue
 * ShowNotificationWorker, and the posted notifications are read back from the notification manager
 * shadow. The positive tests confirm title, layout and category. The rest set Remote Config
 * values, preferences or stored events so that the worker drops the notification, then assert that
 * nothing was posted.
 */
package org.garbevio.tools.core.notifications

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.BatteryManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.DeviceInfoRepository
import org.garbevio.tools.core.data.InstalledPackageRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.getNotificationManager
import org.garbevio.tools.core.notifications.model.NotificationSource
import org.garbevio.tools.core.notifications.model.NotificationType
import org.garbevio.tools.core.remote_config.RemoteConfig.ConfigKey
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.workers.ShowNotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class NotificationsTest : NotificationAppTest() {

    @Test
    fun powerAndBatteryBroadcastsPostTheirNotifications() {
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val power = waitForShown(NotificationType.PowerConnected)
        assertEquals(text(R.string.push_power_connected_title), power.title())
        // The big view uses the warning layout, whose action button is the one DeepLinksTest
        // clicks.
        assertEquals(R.layout.notification_warning_big, power.bigContentView.layoutId)

        broadcast(Intent(Intent.ACTION_BATTERY_LOW))
        assertEquals(text(R.string.push_battery_low_title), waitForShown(NotificationType.BatteryLow).title())
    }

    @Test
    fun packageBroadcastsNameTheApp() {
        val pkg = "com.example.notes"
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg; nonLocalizedLabel = "Notes"; publicSourceDir = "/data/app/$pkg.apk"; dataDir = "/data/data/$pkg"
            }
        })
        broadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        assertEquals(text(R.string.push_app_installed_title, "Notes"), waitForShown(NotificationType.PackageInstall).title())

        // The app's start caches the labels of launchable apps, so a removed one can still be named.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
        shadowOf(context.packageManager).addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN))
        runBlocking { get<InstalledPackageRepository>().updateInstalledPackagesCache() }
        // The package is removed before the broadcast, so the title can only come from the cache
        // filled just above.
        shadowOf(context.packageManager).removePackage(pkg)
        broadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        assertEquals(text(R.string.push_app_removed_title, "Notes"), waitForShown(NotificationType.PackageRemove).title())
    }

    @Test
    fun unlockingPostsACycleNotificationWithAFirebaseKindsContent() {
        // A maximum delay of 1 second lets the cycle notification arrive within the default wait.
        fastTimings(ConfigKey.CycleNotificationMaxDelaySeconds to 1L)
        broadcast(Intent(Intent.ACTION_USER_PRESENT))
        val cycle = waitForShown(NotificationType.UserPresent)
        // The category holds the NotificationSource name, and an unlock is expected to post
        // Firebase-sourced content.
        assertEquals(NotificationSource.Firebase.name, cycle.category)
    }

    @Test
    fun dismissingLogsAndCancels() {
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val notification = waitForShown(NotificationType.PowerConnected)

        // Sending the delete intent acts like a swipe away. The app must then both cancel the
        // notification and log a Dismiss event carrying its type.
        notification.deleteIntent.send()
        waitUntil { notifications.isEmpty() }
        assertTrue(loggedDismiss(NotificationType.PowerConnected))
    }

    private fun loggedDismiss(type: NotificationType) =
        FirebaseAnalytics.loggedEvents.any {
            it.name == Event.PushNotifications.Dismiss(type.name).eventName && it.params?.getString("type") == type.name
        }

    @Test
    fun fullChargeIsStoredWhenThePowerIsDisconnected() {
        // A sticky battery broadcast with level 100 of scale 100 makes the battery read as full
        // when the disconnect arrives.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // This uses a plain sendBroadcast because no notification work is awaited; the test only
        // waits for the stored full-charge time.
        context.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        waitUntil { runBlocking { get<BatteryInfoProvider>().getBatteryInfo() }.fullChargeTime.isNotEmpty() }
    }

    // The worker's rules: each drops the notification and ends the work.

    @Test
    fun switchedOffEventNotificationsDropTriggersButNotPushMessages() {
        fastTimings(ConfigKey.IsEventNotificationsEnabled to false)
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.isEmpty())
        // The same switch lets push messages through, so after the trigger posted nothing, a push
        // posts one.
        pushMessage()
        assertEquals(1, notifications.size)
    }

    @Test
    fun organicInstallsAreFilteredWhenTheFilterIsOn() {
        // Both the remote switch and the stored organic referrer are set, so only their
        // combination is covered.
        fastTimings(ConfigKey.IsOrganicFilterEnabled to true)
        runBlocking { get<PreferencesRepository>().setIsReferrerOrganic(true) }
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun testDevicesGetNone() {
        // The ad id must be non-empty so that the filter value below has something to match.
        val adId = runBlocking(Dispatchers.IO) { get<DeviceInfoRepository>().getDeviceAdId() }
        assertNotEquals("", adId)
        // The filter value holds another id alongside this device's, and this device still gets
        // nothing.
        fastTimings(ConfigKey.DeviceIdFilter to "other-device $adId")
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun noneWhileTheAppIsOnScreen() {
        // The activity stays open on the consent screen, so the app counts as on screen when the
        // broadcast arrives.
        launch()
        waitForText(text(R.string.usage_consent_title))
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun moreAdsTodayThanTheLimitStopNotifications() {
        fastTimings(ConfigKey.NotificationLimitByAdsDayCount to 1L)
        val events = get<EventsManager>()
        runBlocking { events.addEvent(Event.Ads.Interstitial.Show("HOME")) }
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        waitForShown(NotificationType.PowerConnected)

        // With a limit of 1, the first ad still allowed a post. A second ad makes two, so
        // battery-low is dropped and the power notification stays the only one.
        runBlocking { events.addEvent(Event.Ads.Interstitial.Show("HOME")) }
        broadcast(Intent(Intent.ACTION_BATTERY_LOW))
        assertEquals(text(R.string.push_power_connected_title), notifications.single().title())
    }

    @Test
    fun aTriggerKindShowsOncePerTimeoutAFirebaseKindAlways() {
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        waitForShown(NotificationType.PowerConnected)
        // Cancelling empties the manager, so an empty list after the repeat means the repeat was
        // dropped.
        context.getNotificationManager().cancelAll()
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.isEmpty())

        // The type a push message picks at random, here the same one twice.
        repeat(2) {
            context.getNotificationManager().cancelAll()
            awaitWork {
                // Enqueuing the worker directly with a type name stands for a push message picking
                // CameraNotice, without the random choice.
                WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<ShowNotificationWorker>()
                    .setInputData(workDataOf(ShowNotificationWorker.NOTIFICATION_TYPE_NAME to "CameraNotice")).build())
            }
            // Both rounds post, so a Firebase kind has no repeat timeout.
            assertEquals(1, notifications.size)
        }
    }
}
