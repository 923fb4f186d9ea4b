/*
 * Drives the whole app through deep links and Home into the package-permissions screens, on apps
 * that installApp puts in Robolectric's package manager. Each test installs its apps, sets timings
 * and consent, launches, then waits for texts and asserts on what is shown and on stored or
 * reported analytics events. The uninstall test answers the system's ACTION_DELETE request itself,
 * deleting the package and delivering RESULT_OK back to the activity.
 * openPermissionsRecommendation relaunches the app until Home's random recommendation page leads
 * to an app list. installApp is top level and also serves PackagePermissionsRulesTest.
 */
package org.garbevio.tools.features.package_permissions

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import io.appmetrica.analytics.AppMetrica
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.ads.AdShowTime
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The package-permissions jobs, run from the app's start on apps installed in Robolectric's package manager. */
class PackagePermissionsScreenTest : AppTest() {

    /**
     * The notice's deep link: the camera list, marked as opened from a deep link and not from a
     * recommendation.
     */
    private val cameraLink = "app://org.garbevio.tools/package_permissions_screen/AppsUsingCamera" +
        "?isFromRecommendation=false&isOpenedFromDeepLink=true"


    /** A returning user whose notice opens the camera list. */
    private fun openCameraListFromNotice() {
        fastTimings()
        acceptedConsent()
        launch(cameraLink)
        waitForText(text(R.string.app_using_camera_list_title))
    }

    /** A returning user on Home with System info done, so App permissions is the next check. */
    private fun openHomeOnThePermissionsCheck() {
        fastTimings()
        acceptedConsent()
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        done(CategoryToCheck.SystemInfo)
        // Set true so Home does not put the recommendation page on top;
        // openPermissionsRecommendation sets it false to get that page.
        SessionManager.isRecommendationScreenShown = true
        launch()
        waitForText(text(R.string.device_status))
    }

    @Test
    fun noticeScansAndListsTheAppsUsingTheCamera() {
        installApp(context, "Snap", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        // Notes asks only for INTERNET, so the camera list must leave it out.
        installApp(context, "Notes", Manifest.permission.INTERNET)
        // A longer scan gives the ad time to load; no ad was shown in the last 30 s.
        fastTimings(RemoteConfig.ConfigKey.FeatureLoadTimeSeconds to 3L)
        AdShowTime.dateOfShow = null
        acceptedConsent()
        launch(cameraLink)

        // With a 3 s load time the loading screen is seen before the list.
        waitForText(text(R.string.loading_screen_progress_bar_title))
        waitForText(text(R.string.app_using_camera_list_title))
        assertTrue(isShown("Snap"))
        assertFalse(isShown("Notes"))
        assertTrue(stored(Event.AppsUsingCameraScreen.Show))
        assertTrue(stored(Event.Ads.Interstitial.Show("PERMISSION_CAMERA_LOAD_SCREEN")))
    }

    @Test
    fun uninstallAsksTheSystemAndTheRemovedAppLeavesTheList() {
        installApp(context, "Alpha", Manifest.permission.CAMERA)
        installApp(context, "Beta", Manifest.permission.CAMERA)
        openCameraListFromNotice()

        // Cards are listed in package order, so the first remove button is Alpha's.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true))[0].performClick()
        val request = waitForStartedActivity()
        assertEquals(Intent.ACTION_DELETE, request.intent.action)
        // The package URI uses the name installApp builds from "Alpha".
        assertEquals("package:com.example.alpha", request.intent.dataString)
        // The user confirms: the system removes the app and returns.
        shadowOf(context.packageManager).deletePackage("com.example.alpha")
        // Delivers the deletion request's result to the activity as a confirmed uninstall.
        scenario!!.onActivity { shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, null) }

        // The delete progress text shows before the reloaded list, which must hold Beta and no
        // longer Alpha.
        waitForText(text(R.string.app_using_delete_app_progress))
        waitForText("Beta")
        assertFalse(isShown("Alpha"))
        assertTrue(stored(Event.AppsUsingCameraScreen.DeleteCompleted))
    }

    @Test
    fun trustAllFromHomeMarksTheCheckDoneShowsTheOtherAppsAndContinueGoesBack() {
        installApp(context, "Snap", Manifest.permission.CAMERA)
        installApp(context, "Notes", Manifest.permission.INTERNET)
        openHomeOnThePermissionsCheck()
        // The first Execute opens Home's App permissions steps; after a second of slide-in, the
        // second Execute runs the camera step and opens its list.
        start()
        waitForText(text(R.string.action_permission_camera_users_title))
        advance(1000)
        start()
        waitForText(text(R.string.app_using_trust_everyone))

        click(text(R.string.app_using_trust_everyone))

        // The add-to-trust progress text comes first, then the finish screen.
        waitForText(text(R.string.app_using_add_to_trust_list))
        waitForText(text(R.string.app_using_camera_finish_screen_title))
        assertTrue(stored(Event.AppsUsingCameraScreen.ClickMarkAllowed))
        // Only the app using another category is left to review; "Show" expands the list.
        assertTrue(isShown(text(R.string.app_using_finish_screen_other_permissions_show_holder, 1)))
        click(text(R.string.app_using_finish_screen_other_permissions_show))
        advance(500)
        // Once the list is expanded, the count line with 1 is no longer shown.
        assertFalse(isShown(text(R.string.app_using_finish_screen_other_permissions_show_holder, 1)))
        assertTrue(isShown("Notes"))
        assertFalse(isShown("Snap"))

        // Continue should lead back to Home's steps, tested below.
        click(text(R.string.app_using_continue))

        // Back on Home's App permissions steps: camera is done, microphone is next.
        waitForText(text(R.string.action_permission_microphone_users_description))
        assertTrue(stored(Event.AppsUsingCameraScreen.ClickContinue))
    }

    @Test
    fun trustAllFromARecommendationIsReportedButNotStored() {
        // An app in every category the page can lead to (camera or internet).
        installApp(context, "Snap", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        fastTimings()
        acceptedConsent()
        openPermissionsRecommendation()
        start()
        waitForText("Snap")
        // Counted before the click, so only events reported by the trust action are compared.
        val reportedBefore = AppMetrica.reportedEvents.size

        click(text(R.string.app_using_trust_everyone))

        waitForText(text(R.string.app_using_finish_screen_subtitle))
        val reported = AppMetrica.reportedEvents.drop(reportedBefore).map { it.name }
        val marked = listOf(Event.AppsUsingCameraScreen.ClickMarkAllowed, Event.AppsUsingNetworkScreen.MarkAllowed)
        // any, because which of the two screens opens depends on the random page.
        assertTrue(marked.any { it.eventName in reported })
        assertFalse(marked.any { stored(it) })
    }

    @Test
    fun backFromANoticeLogsAndOpensHome() {
        installApp(context, "Snap", Manifest.permission.CAMERA)
        // Keeps Home from opening the recommendation page, so Back is checked against Home's
        // device status.
        SessionManager.isRecommendationScreenShown = true
        openCameraListFromNotice()

        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForText(text(R.string.device_status))
        assertTrue(stored(Event.AppsUsingCameraScreen.Back))
    }

    /** Presses the first [label]; parts clipped by the small test screen get the click through their action. */
    private fun click(label: String) {
        compose.onAllNodes(hasText(label) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Execute, the button that starts a step.
     */
    private fun start() = click(text(R.string.action_execute))

    /** Home opens one random recommendation page per run; relaunch until its first step leads to an app list. */
    private fun openPermissionsRecommendation() {
        // Titles of steps that open an app list; the downloads finder's title marks a page to
        // reject.
        val toApps = listOf(R.string.action_permission_camera_users_title, R.string.action_web_users_title).map { text(it) }
        val toDownloads = text(R.string.action_storage_downloads_finder_title)
        repeat(20) {
            SessionManager.isRecommendationScreenShown = false
            launch()
            var steps = 0
            // Polls in 50 ms steps until either kind of page is on screen, at most 600 steps.
            while (!isShown(toDownloads) && toApps.none { isShown(it) }) {
                check(steps++ < 600) { "No recommendation page; shown: ${shownTexts()}" }
                advance(50)
            }
            // A page showing the downloads finder step is rejected even if an app-list title is
            // shown too.
            if (!isShown(toDownloads)) return
            // Closed so the next launch starts a fresh activity.
            scenario!!.close()
        }
        error("No permissions or network recommendation in 20 runs")
    }

    /**
     * Polls the activity for a started-for-result intent every 50 ms, at most 600 times, and
     * returns the first one found.
     */
    private fun waitForStartedActivity(): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        var steps = 0
        while (request == null) {
            check(steps++ < 600) { "No activity started" }
            advance(50)
            scenario!!.onActivity { request = shadowOf(it).nextStartedActivityForResult }
        }
        return request!!
    }
}

/** Installs an app that requests [permissions], with an icon and (if [launchable]) a launcher activity. */
fun installApp(context: Context, name: String, vararg permissions: String, launchable: Boolean = true, system: Boolean = false) {
    val packageName = "com.example.${name.lowercase()}"
    val packageManager = shadowOf(context.packageManager)
    packageManager.installPackage(PackageInfo().apply {
        this.packageName = packageName
        requestedPermissions = arrayOf(*permissions)
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = name
            publicSourceDir = "/data/app/$packageName/base.apk"
            dataDir = "/data/data/$packageName"
            // Assigned, not combined, so a system app carries FLAG_SYSTEM alone.
            if (system) flags = ApplicationInfo.FLAG_SYSTEM
        }
    })
    packageManager.setApplicationIcon(packageName,
        BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    // Without launchable the package has no MAIN/LAUNCHER activity, which is what keeps Widget out
    // of PackagePermissionsRulesTest's camera scan.
    if (!launchable) return
    val activity = ComponentName(packageName, "$packageName.Main")
    packageManager.addActivityIfNotPresent(activity)
    packageManager.addIntentFilterForActivity(activity,
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
