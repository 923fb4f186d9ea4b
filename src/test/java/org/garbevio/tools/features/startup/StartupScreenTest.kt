package org.garbevio.tools.features.startup

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class StartupScreenTest : AppTest() {

    @Test
    fun firstLaunchShowsConsentAndAcceptAsksForNotifications() {
        launch()
        waitForText(text(R.string.usage_consent_title))

        compose.onNodeWithText(text(R.string.usage_consent_accept_button)).performClick()

        waitForText(text(R.string.dialog_post_notifications_permission_title))
        val prefs = runBlocking { get<PreferencesRepository>().prefs.first() }
        assertTrue(prefs.isGdprAccepted)
        assertTrue(prefs.isFirstLaunch)
    }

    @Test
    fun dismissingTheNotificationDialogRunsTheFirstScanThenOpensHome() {
        fastTimings()
        launch()
        waitForText(text(R.string.usage_consent_accept_button))
        compose.onNodeWithText(text(R.string.usage_consent_accept_button)).performClick()
        waitForText(text(R.string.dialog_post_notifications_permission_title))

        compose.onNodeWithContentDescription(text(R.string.close)).performClick()

        waitForText(text(R.string.device_status))
    }

    @Test
    fun returningUserSeesTheSplashThenHome() {
        fastTimings()
        acceptedConsent()
        // Home would otherwise open the recommendation page once per process.
        SessionManager.isRecommendationScreenShown = true
        launch()

        waitForText(text(R.string.device_status))
    }
}
