/*
 * Checks the device-info scan reached three ways: as Home's first check after an interstitial,
 * from a notification deep link, and from the Tools tab. The first test plants battery, brightness
 * and storage values in Robolectric before opening the scan and reads them back as shown texts.
 * The tests differ in which events are stored and where Continue or Back leads: only the path from
 * Home's check stores Continue, and the path from Tools stores no Show.
 */
package org.garbevio.tools.features.system_info

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.google.firebase.analytics.FirebaseAnalytics
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.remote_config.RemoteConfig.ConfigKey
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

class SystemInfoScreenTest : AppTest() {

    /**
     * Opens the scan as from a notification, neither from Tools nor from Home's check.
     */
    private val deepLink = "app://org.garbevio.tools/system_info_screen?isOpenedFromTools=false&isOpenedFromDeepLink=true"

    /** Home's first check opens the scan once the interstitial it ends with has loaded. */
    private fun openFromHomesCheck() {
        fastTimings(ConfigKey.InterstitialAdTimeout to 0L)
        acceptedConsent()
        SessionManager.isRecommendationScreenShown = true
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Snapshot of logged Firebase events before launch, handed to waitForInterstitial as its
        // starting point.
        val eventsBefore = FirebaseAnalytics.loggedEvents.size
        launch()
        waitForText(text(R.string.device_status))
        waitForInterstitial(eventsBefore)
        // Home shows several Execute buttons; the first belongs to the system check.
        compose.onAllNodesWithText(text(R.string.action_execute)).onFirst().performClick()
        waitForText(text(R.string.system_status_screen_continue))
    }

    @Test
    fun scanShowsTheDeviceValuesAfterTheInterstitial() {
        // A battery level of 42 on a scale of 100 is expected to be shown as "42%".
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // 255 is the top of the brightness range, expected as "100%".
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        // With Robolectric's 4096-byte blocks, 16 Mi blocks make 64 GiB and 4 Mi available blocks
        // make 16 GiB, so 48.0 of 64.0 GB is in use.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024)

        openFromHomesCheck()

        listOf("42%", "100%", "48.0 / 64.0 GB").forEach { assertTrue(it, isShown(it)) }
        // Scrolls the list so the row holding the device model is composed and can be found.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        waitForText(Build.MODEL)
        assertTrue(stored(Event.Ads.Interstitial.Show(InterstitialPlace.DEVICE_INFO_LOAD_SCREEN.name)))
        assertTrue(stored(Event.SystemInfoScreen.Show))
    }

    @Test
    fun continueFromHomesCheckGoesBackToHome() {
        openFromHomesCheck()

        compose.onNodeWithText(text(R.string.system_status_screen_continue)).performClick()

        // Back on Home, the system group shows its check done.
        waitForText(text(R.string.actions_holder, 1, 1))
        assertTrue(stored(Event.SystemInfoScreen.ClickContinue))
    }

    @Test
    fun continueFromADeepLinkOpensHome() {
        fastTimings()
        acceptedConsent()
        SessionManager.isRecommendationScreenShown = true
        launch(deepLink)
        waitForText(text(R.string.system_status_screen_continue))
        // Counted after the scan opens, so only the events logged by Continue are compared.
        val eventsBefore = FirebaseAnalytics.loggedEvents.size

        compose.onNodeWithText(text(R.string.system_status_screen_continue)).performClick()

        waitForText(text(R.string.device_status))
        // Sent, not stored: a scan opened from a notification does not complete Home's check.
        assertTrue(FirebaseAnalytics.loggedEvents.drop(eventsBefore).any { it.name == Event.SystemInfoScreen.ClickContinue.eventName })
        assertFalse(stored(Event.SystemInfoScreen.ClickContinue))
    }

    @Test
    fun backFromToolsDeviceMonitorReturnsToTools() {
        openHome()
        compose.onNodeWithText(text(R.string.bottom_bar_tools)).performClick()
        waitForText(text(R.string.tools_device_monitor_title))
        compose.onNodeWithText(text(R.string.tools_device_monitor_title)).performClick()
        waitForText(text(R.string.system_status_screen_title))

        // The top bar's back button, found by its content description.
        compose.onNodeWithContentDescription("Back Icon").performClick()

        waitForText(text(R.string.tools_device_monitor_title))
        assertTrue(stored(Event.SystemInfoScreen.Back))
        // Opened from Tools, the scan does not count as Home's check.
        assertFalse(stored(Event.SystemInfoScreen.Show))
    }
}
