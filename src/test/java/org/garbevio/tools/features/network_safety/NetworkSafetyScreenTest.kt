/*
 * Tests the network safety check with Wi-Fi switched through the platform WifiManager. With Wi-Fi
 * on, the connection, SSL and DNS results all read good; with it off, all read bad.
 * openFromHomesCheck sets Home up so that network safety is the next open check and waits for the
 * interstitial. It then presses Start twice, first on the group card and then on the step, and
 * ends on the result screen. The other tests open the screen directly through a deep link.
 */
package org.garbevio.tools.features.network_safety

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.analytics.FirebaseAnalytics
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.remote_config.RemoteConfig.ConfigKey
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A phone-sized screen, so the result's Continue and Home's network check need no scrolling.
@Config(qualifiers = "w411dp-h891dp")
class NetworkSafetyScreenTest : AppTest() {

    private val deepLink = "app://org.garbevio.tools/network_safety_screen?isFromRecommendation=false&isOpenedFromDeepLink=true"


    /**
     * The suppression covers the deprecated isWifiEnabled setter, which the tests use to choose
     * between the good and bad results.
     */
    @Suppress("DEPRECATION")
    private fun wifi(enabled: Boolean) {
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = enabled
    }

    /** Home offers network safety once every check before it is done; it opens once the interstitial has loaded. */
    private fun openFromHomesCheck() {
        fastTimings(ConfigKey.InterstitialAdTimeout to 0L)
        acceptedConsent()
        SessionManager.isRecommendationScreenShown = true
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // takeWhile relies on declaration order: every category before NetworkSafety is marked
        // done, so it becomes Home's next open check.
        done(*CategoryToCheck.entries.takeWhile { it != CategoryToCheck.NetworkSafety }.toTypedArray())
        // Taken before launch and passed to waitForInterstitial as the point in the analytics log
        // to start from.
        val eventsBefore = FirebaseAnalytics.loggedEvents.size
        launch()
        waitForText(text(R.string.device_status))
        advance(1_000) // Home comes in
        // The check opens only after the interstitial has loaded, so Start is pressed after this
        // wait.
        waitForInterstitial(eventsBefore)
        compose.onNodeWithText(text(R.string.action_execute)).performClick()
        waitForText(text(R.string.action_web_safety_title))
        advance(1_000) // the detail list slides in
        // The second Start, on the step itself, runs the scan; the continue button appears once
        // results are ready.
        compose.onNodeWithText(text(R.string.action_execute)).performClick()
        waitForText(text(R.string.web_safety_screen_continue))
    }

    @Test
    fun wifiOnScanReportsEveryCheckGoodAfterTheInterstitial() {
        wifi(enabled = true)
        openFromHomesCheck()

        listOf(R.string.web_safety_param_connection_good_title, R.string.web_safety_param_ssl_good_title,
            R.string.web_safety_param_dns_good_title).forEach { assertTrue(isShown(text(it))) }
        // Going through Home's check shows the interstitial for the network security load place
        // before the results.
        assertTrue(stored(Event.Ads.Interstitial.Show(InterstitialPlace.NETWORK_SECURITY_LOAD_SCREEN.name)))
        assertTrue(stored(Event.NetworkSafetyScreen.Show))
    }

    @Test
    fun wifiOffScanReportsEveryCheckBad() {
        fastTimings()
        acceptedConsent()
        wifi(enabled = false)
        launch(deepLink)
        waitForText(text(R.string.web_safety_screen_continue))

        listOf(R.string.web_safety_param_connection_bad_title, R.string.web_safety_param_ssl_bad_title,
            R.string.web_safety_param_dns_bad_title).forEach { assertTrue(isShown(text(it))) }
    }

    @Test
    fun continueFromHomesCheckCompletesItAndGoesBack() {
        openFromHomesCheck()

        compose.onNodeWithText(text(R.string.web_safety_screen_continue)).performClick()

        // Back on Home, the network group shows both of its checks done.
        waitForText(text(R.string.actions_holder, 2, 2))
        assertTrue(stored(Event.NetworkSafetyScreen.ClickContinue))
    }

    @Test
    fun backFromADeepLinkOpensHome() {
        fastTimings()
        acceptedConsent()
        // Set so that back from the deep-linked result goes to Home, not to the recommendation
        // page.
        SessionManager.isRecommendationScreenShown = true
        launch(deepLink)
        waitForText(text(R.string.web_safety_screen_continue))

        // System back on the result step is the app bar's back.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForText(text(R.string.device_status))
        // The back press is stored as the screen's own Back event.
        assertTrue(stored(Event.NetworkSafetyScreen.Back))
    }
}
