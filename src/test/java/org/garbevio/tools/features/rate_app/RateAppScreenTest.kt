/*
 * Reaches the rate screen the way the downloads finder opens it, by deep-linking into an empty
 * Downloads folder and pressing skip, then checks the view intent that Rate starts and that
 * closing leads Home. clickRate presses Rate and returns the next activity the application
 * started, or null if none. The second test makes Robolectric resolve activities, so only a
 * registered browser can take the store link.
 */
package org.garbevio.tools.features.rate_app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class RateAppScreenTest : AppTest() {

    private val application get() = context as Application

    /** The rate screen as the downloads finder opens it: an empty Downloads folder, then Continue. */
    private fun openAfterTheFinder() {
        // The same media permissions RecommendationScreenTest grants before the finder opens its
        // Downloads list.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        fastTimings()
        acceptedConsent()
        // Keeps Home's recommendation page from covering the device status awaited after Close.
        SessionManager.isRecommendationScreenShown = true
        launch("app://org.garbevio.tools/downloads_finder_screen?isFromRecommendation=false&isOpenedFromDeepLink=true")
        waitForText(text(R.string.downloads_finder_no_downloads_title))
        compose.onNodeWithText(text(R.string.downloads_finder_downloads_list_skip)).performClick()
        waitForText(text(R.string.rate_app_screen_title))
        advance(1000) // the screen slides in
    }

    private fun clickRate(): Intent? {
        compose.onNodeWithText(text(R.string.rate_app_screen_rate)).performClick()
        advance(500)
        return shadowOf(application).nextStartedActivity
    }


    @Test
    fun rateOpensTheStorePageAndCloseGoesHome() {
        openAfterTheFinder()

        val started = clickRate()

        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals(Uri.parse("market://details?id=org.garbevio.tools"), started?.data)
        assertTrue(stored(Event.RateAppScreen.ClickRate))
        // The only clickable node without text is taken as the close icon; onNode fails if more
        // than one matches.
        compose.onNode(hasClickAction() and !hasText("", substring = true)).performClick()
        waitForText(text(R.string.device_status))
        assertTrue(stored(Event.RateAppScreen.Back))
    }

    @Test
    fun withoutAStoreAppRateOpensTheStoreWebPage() {
        val web = Uri.parse("https://play.google.com/store/apps/details?id=org.garbevio.tools")
        // With activity checking on, an intent that no activity resolves is not started, so the
        // market link fails and only the browser registered below can take the web URL.
        shadowOf(application).checkActivities(true)
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        openAfterTheFinder()

        assertEquals(web, clickRate()?.data)
    }
}
