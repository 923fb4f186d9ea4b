package org.garbevio.tools.features.startup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.MainActivity
import org.garbevio.tools.R
import org.garbevio.tools.core.data.PreferencesRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = stopKoin()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun firstLaunchShowsConsentAndAcceptAsksForNotifications() {
        compose.onNodeWithText(text(R.string.usage_consent_title)).assertExists()

        compose.onNodeWithText(text(R.string.usage_consent_accept_button)).performClick()

        compose.waitUntil(5_000) {
            compose.onAllNodesWithTextCount(text(R.string.dialog_post_notifications_permission_title)) > 0
        }
        val prefs = runBlocking { GlobalContext.get().get<PreferencesRepository>().prefs.first() }
        assertTrue(prefs.isGdprAccepted)
        assertTrue(prefs.isFirstLaunch)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(value: String) =
        onAllNodes(androidx.compose.ui.test.hasText(value)).fetchSemanticsNodes().size
}
