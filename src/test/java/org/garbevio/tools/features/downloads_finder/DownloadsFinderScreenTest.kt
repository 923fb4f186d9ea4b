/*
 * Drives the Downloads finder screen end to end: scan, selection, delete, skip and back. The
 * screen is opened by deep link, from Home's file manager check, or from the recommendation page.
 * prepare writes two files of known size into the public Downloads folder, grants media
 * permissions, sets the interstitial timeout to zero and records how many AppMetrica events
 * already exist. The label helpers rebuild the strings the screen shows, so assertions can match
 * sizes such as 300 and 500 KB.
 */
package org.garbevio.tools.features.downloads_finder

import android.Manifest
import android.app.Application
import android.os.Environment
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

class DownloadsFinderScreenTest : AppTest() {

    /**
     * A getter, so each access resolves the directory again and creates it if it is missing before
     * files are written into it.
     */
    private val downloads: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
    private val report get() = File(downloads, "report.pdf")
    private val photo get() = File(downloads, "photo.jpg")
    /**
     * The AppMetrica event count taken at the end of prepare; reported drops that many events from
     * the front of the list.
     */
    private var reportsBefore = 0

    /** report.pdf (300 KB) and photo.jpg (200 KB) in Downloads, storage granted, consent given. */
    private fun prepare(withFiles: Boolean = true) {
        // The empty-screen test passes false so the scan finds nothing, while permissions, timings
        // and consent are still set up.
        if (withFiles) {
            report.writeBytes(ByteArray(300 * 1024))
            photo.writeBytes(ByteArray(200 * 1024))
        }
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO
        )
        fastTimings(RemoteConfig.ConfigKey.InterstitialAdTimeout to 0L)
        acceptedConsent()
        // Taken last, so events sent during the setup calls above cannot satisfy a later reported
        // check.
        reportsBefore = AppMetrica.reportedEvents.size
    }

    private fun openFromNotification() {
        prepare()
        launch("app://org.garbevio.tools/downloads_finder_screen?isFromRecommendation=false&isOpenedFromDeepLink=true")
        waitForText(selectAll)
    }

    /**
     * The select-all label carries the count 2 because prepare writes exactly two files.
     */
    private val selectAll get() = text(R.string.downloads_finder_downloads_list_select_all_holder, 2)
    private val skip get() = text(R.string.downloads_finder_downloads_list_skip)

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Clicks the checkbox on the row of [beside] (the list's rows share one semantics parent). */
    private fun checkbox(beside: SemanticsMatcher) {
        // Takes the bounds of the matched node, then clicks the clickable node whose centre y lies
        // within them. For example, a row spanning y 100..160 picks a checkbox centred at 130. The
        // unmerged tree is needed because the rows share one semantics parent.
        val row = compose.onNode(beside, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        compose.onNode(
            hasClickAction() and SemanticsMatcher("on the row") { it.boundsInRoot.center.y in row.top..row.bottom },
            useUnmergedTree = true
        ).performClick()
    }

    private fun checkFile(name: String) = checkbox(hasContentDescription(name))

    /**
     * The delete label carries the checked size, for example 300 for report.pdf alone or 500 once
     * photo.jpg's 200 is added.
     */
    private fun deleteLabel(kb: Int) = text(R.string.downloads_finder_downloads_list_delete_holder, size(kb))

    private fun size(kb: Int) = text(R.string.size_kilobyte_holder, "$kb")

    /**
     * Looks only at events after reportsBefore, so an event sent before the test acted does not
     * count.
     */
    private fun reported(event: Event) = AppMetrica.reportedEvents.drop(reportsBefore).any { it.name == event.eventName }


    @Test
    fun scanShowsProgressThenTheFilesInDownloads() {
        prepare()
        launch("app://org.garbevio.tools/downloads_finder_screen?isFromRecommendation=false&isOpenedFromDeepLink=true")

        waitForText(text(R.string.downloads_finder_search_progress))
        waitForText(selectAll)
        val shown = shownTexts()
        // The list shows the folder's absolute path as well as each file's name and size, and the
        // skip button while nothing is checked.
        assertTrue(shown.containsAll(listOf("report.pdf", size(300), "photo.jpg", size(200), downloads.absolutePath, skip)))
        assertTrue(stored(Event.DownloadsFinderScreen.Show))
    }

    @Test
    fun emptyDownloadsShowTheEmptyScreenWhoseContinueOpensRateApp() {
        prepare(withFiles = false)
        launch("app://org.garbevio.tools/downloads_finder_screen?isFromRecommendation=false&isOpenedFromDeepLink=true")
        waitForText(text(R.string.downloads_finder_no_downloads_title))

        click(skip)

        waitForText(text(R.string.rate_app_screen_title))
        assertTrue(reported(Event.DownloadsFinderScreen.ClickContinue))
    }

    @Test
    fun checkingOneOrAllSwitchesTheButtonBetweenDeleteWithTheSizeAndSkip() {
        openFromNotification()

        // Checking one file turns the button into Delete with 300 KB. Select-all then adds
        // photo.jpg's 200 KB to make 500, and a second select-all clears both, so the button goes
        // back to skip.
        checkFile("report.pdf")
        waitForText(deleteLabel(300))
        checkbox(hasText(selectAll))
        waitForText(deleteLabel(500))
        checkbox(hasText(selectAll))
        waitForText(skip)
    }

    @Test
    fun deleteRemovesOnlyTheCheckedFilesShowsAnAdThenRateApp() {
        openFromNotification()
        checkFile("report.pdf")
        waitForText(deleteLabel(300))

        click(deleteLabel(300))

        waitForText(text(R.string.downloads_finder_delete_progress))
        waitForText(text(R.string.rate_app_screen_title))
        // Only report.pdf was checked, so photo.jpg must still exist after the delete.
        assertFalse(report.exists())
        assertTrue(photo.exists())
        assertTrue(reported(Event.DownloadsFinderScreen.ClickDelete))
        assertTrue(stored(Event.Ads.Interstitial.Show(InterstitialPlace.DOWNLOADS_SCANNER_DELETE.name)))
    }

    @Test
    @Config(qualifiers = "h1100dp") // Home's four check cards fit on the screen
    fun skipFromHomesCheckMarksItDoneAndLaterReturnsToHome() {
        prepare()
        // With every other category done, the Downloads finder is the only open check on Home.
        done(*CategoryToCheck.entries.filter { it != CategoryToCheck.DownloadsFinder }.toTypedArray())
        // Set before launch so Home opens directly instead of the recommendation page.
        SessionManager.isRecommendationScreenShown = true
        launch()
        waitForText(text(R.string.file_manager_title))
        click(text(R.string.action_execute))
        waitForText(text(R.string.action_storage_downloads_finder_title))
        advance(1000) // the details slide in over the list
        click(text(R.string.action_execute))
        waitForText(selectAll)

        click(skip)

        waitForText(text(R.string.rate_app_screen_title))
        assertTrue(stored(Event.DownloadsFinderScreen.ClickSkip))
        // Skipping leaves the checked-for file untouched.
        assertTrue(report.exists())
        advance(1000) // the rate screen slides in
        click(text(R.string.rate_app_screen_later))
        waitForText(text(R.string.device_status))
    }

    @Test
    fun recommendationStepOpensTheFinderWhoseSkipLeavesHomesCheckOpen() {
        prepare()
        runBlocking { get<PreferencesRepository>().setIsFirstLaunch(false) }
        // Home opens a recommendation page drawn at random; only the file manager's offer this step.
        var attempts = 0
        // Each attempt closes the previous activity, resets the flag so a recommendation page is
        // drawn again, and relaunches. This repeats up to 40 times until the file manager's offer
        // appears.
        do {
            scenario?.close()
            SessionManager.isRecommendationScreenShown = false
            launch()
            // Until the page (its "Start" without Home's status card) is shown
            repeat(300) { if (!isShown(text(R.string.action_execute)) || isShown(text(R.string.device_status))) advance(100) }
            advance(1000)
        } while (!isShown(text(R.string.action_storage_downloads_finder_title)) && ++attempts < 40)
        click(text(R.string.action_execute))
        waitForText(selectAll)

        click(skip)

        waitForText(text(R.string.rate_app_screen_title))
        // From the recommendation page the skip is reported but not stored, unlike the skip from
        // Home's check, which is stored.
        assertTrue(reported(Event.DownloadsFinderScreen.ClickSkip))
        assertFalse(stored(Event.DownloadsFinderScreen.ClickSkip))
    }

    @Test
    fun backFromTheListOpensHome() {
        // Set before launching so that back lands on Home rather than on the recommendation page.
        SessionManager.isRecommendationScreenShown = true
        openFromNotification()

        // System back is sent through the activity's OnBackPressedDispatcher, as a hardware back
        // press would be.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForText(text(R.string.device_status))
        assertTrue(stored(Event.DownloadsFinderScreen.Back))
    }
}
