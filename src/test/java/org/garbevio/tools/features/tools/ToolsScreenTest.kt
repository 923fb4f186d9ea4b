/*
 * Opens home, switches to the tools tab and taps the device monitor entry. It then calls
 * advance(100) in a loop, for up to 30 seconds of wall time, until EventsManager has logged the
 * system info screen load. The tool-click event with ToolItem.SystemInfo must also have been
 * logged.
 */
package org.garbevio.tools.features.tools

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.features.tools.model.ToolItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class ToolsScreenTest : AppTest() {

    @Test
    fun deviceMonitorOpensSystemInfo() {
        openHome()
        compose.onNodeWithText(text(R.string.bottom_bar_tools)).performClick()
        waitForText(text(R.string.tools_device_monitor_title))

        compose.onNodeWithText(text(R.string.tools_device_monitor_title)).performClick()

        // System info opens (its title is also a Home card's, hence the event)
        val end = System.currentTimeMillis() + 30_000
        while (!runBlocking { get<EventsManager>().has(Event.SystemInfoScreen.Load) }) {
            // check throws once the deadline passes, so a screen that never opens fails the test
            // instead of hanging.
            check(System.currentTimeMillis() < end) { "System info did not open" }
            advance(100)
        }
        assertTrue(runBlocking { get<EventsManager>().has(Event.ExtraToolsScreen.ToolClick(ToolItem.SystemInfo)) })
    }
}
