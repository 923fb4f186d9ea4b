/*
 * Checks that the bottom bar's tabs switch between the Home and Tools content, and that an ad
 * banner is then visible under them.
 */
package org.garbevio.tools.core.ui.composable

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.applovin.mediation.ads.MaxAdView
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.junit.Assert.assertFalse
import org.junit.Test

class AppBottomBarTest : AppTest() {

    /**
     * Walks the view tree depth first. The view counts if it is a MaxAdView, and a ViewGroup adds
     * the banners of every child, so a plain leaf yields an empty list.
     */
    private fun View.banners(): List<View> =
        listOf(this).filterIsInstance<MaxAdView>() + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).banners() } } ?: emptyList())

    @Test
    fun tabsSwitchHomeAndToolsAboveTheBanner() {
        openHome()

        compose.onNodeWithText(text(R.string.bottom_bar_tools)).performClick()
        waitForText(text(R.string.tools_device_monitor_title))
        assertFalse(isShown(text(R.string.device_status)))
        compose.onNodeWithText(text(R.string.bottom_bar_home)).performClick()
        waitForText(text(R.string.device_status))

        // Polls in steps of 100 for up to 30 s of wall-clock time. A banner passes only if it is
        // shown and laid out with a nonzero height.
        var shown = false
        val end = System.currentTimeMillis() + 30_000
        while (!shown) {
            check(System.currentTimeMillis() < end) { "no banner under the tabs" }
            advance(100)
            scenario!!.onActivity { shown = it.window.decorView.banners().any { b -> b.isShown && b.height > 0 } }
        }
    }
}
