/*
 * Covers the first launch: the consent screen, then the notifications dialog after Accept, and
 * what dismissing that dialog leads to. When installDeviceCare runs before launch, the dismissal
 * leads to the never-sleep dialog instead of Home. The last test covers a returning user through
 * openHome.
 */
package org.garbevio.tools.features.startup

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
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
        // first() reads the stored preferences once, as they stand after Accept.
        val prefs = runBlocking { get<PreferencesRepository>().prefs.first() }
        assertTrue(prefs.isGdprAccepted)
        // Accepting consent leaves isFirstLaunch true.
        assertTrue(prefs.isFirstLaunch)
    }

    /**
     * No acceptedConsent here, so the consent screen comes up and is accepted by tapping.
     */
    private fun dismissTheNotificationDialog() {
        fastTimings()
        launch()
        waitForText(text(R.string.usage_consent_accept_button))
        compose.onNodeWithText(text(R.string.usage_consent_accept_button)).performClick()
        waitForText(text(R.string.dialog_post_notifications_permission_title))

        compose.onNodeWithContentDescription(text(R.string.close)).performClick()
    }

    @Test
    fun dismissingTheNotificationDialogRunsTheFirstScanThenOpensHome() {
        dismissTheNotificationDialog()

        waitForText(text(R.string.device_status))
    }

    @Test
    fun whereDeviceCareIsInstalledDismissingTheNotificationDialogOffersTheNeverSleepDialog() {
        // Installed before launch so the check happens on this run.
        installDeviceCare()
        dismissTheNotificationDialog()

        waitForText(text(R.string.dialog_add_to_never_sleep_title))
        assertTrue(stored(Event.BatteryWhiteList.DialogShow))
    }

    @Test
    fun returningUserSeesTheSplashThenHome() = openHome()
}
