/*
 * Exercises Home's dashboard and the flows that start from it on a fixed 411×891 dp screen: group
 * cards and their step lists, permission dialogs before checks, the all-done dialog, the
 * recommendation page and profile reporting. Progress is set with done, before or after Home
 * opens. A system permission dialog is answered by granting through Robolectric's shadow
 * application and then replaying the activity's last permission request into
 * onRequestPermissionsResult. waitUntil polls a condition in steps of 100 and fails after 30 s of
 * wall-clock time.
 */
package org.garbevio.tools.features.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.test.platform.app.InstrumentationRegistry
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.garbevio.tools.AppTest
import org.garbevio.tools.MainActivity
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.core.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(DelicateCoroutinesApi::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest : AppTest() {

    /**
     * The media permissions that serve as the storage grant in these tests.
     */
    private val storage = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)

    private fun grant(vararg permissions: String) = shadowOf(context as Application).grantPermissions(*permissions)

    private fun allowInTheSystemDialog(vararg permissions: String) {
        // The grant comes before the callback, so the permission state already matches the granted
        // result the activity receives.
        grant(*permissions)
        answerTheSystemDialog(PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Reads the last request recorded by Robolectric's shadow activity and answers every requested
     * permission with the same result. The activity then sees a grant or denial as if the system
     * dialog had replied.
     */
    private fun answerTheSystemDialog(result: Int) = scenario!!.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /**
     * Every category except the given one, which leaves only that check unfinished.
     */
    private fun allBut(check: CategoryToCheck) = CategoryToCheck.entries.filter { it != check }.toTypedArray()

    private fun waitUntil(what: Any, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what within 30 s" }
            advance(100)
        }
    }

    private fun waitUntilStored(event: Event) = waitUntil(event) { stored(event) }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /** Only the first unfinished group has a Start button; it opens the group's steps. */
    private fun openGroup(group: CategorySet) {
        tap(text(R.string.action_execute))
        // Seeing the title of the group's last step confirms that the step list is open.
        waitForText(text(group.actions.last().title))
        advance(1000) // the list slides in
    }

    @Test
    fun dashboardShowsTheDeviceAndOneCardPerGroupLiveFromStoredEvents() {
        done(CategoryToCheck.SystemInfo)
        openHome()

        // With one check done, Home shows 12% overall, 1/1 for the first group and 0/4 for the
        // next. A second done check, made after Home opened, must raise this to 25% and 1/4
        // without a reload.
        listOf("${Build.MANUFACTURER} ${Build.MODEL}", text(R.string.android_version_holder, Build.VERSION.RELEASE), "12%", "1/1", "0/4")
            .forEach { assertTrue(it, isShown(it)) }
        CategorySet.entries.forEach { assertTrue(isShown(text(it.title))) }

        done(CategoryToCheck.AppsUsingCamera)
        waitForText("25%")
        assertTrue(isShown("1/4"))
    }

    @Test
    fun aGroupListsItsStepsAndTheArrowOrBackLeavesIt() {
        done(CategoryToCheck.SystemInfo)
        openHome()

        openGroup(CategorySet.AppPermissions)
        assertTrue(stored(Event.HomeScreen.ClickCheckGroup(CategorySet.AppPermissions)))
        // onNode needs a single match, so the arrow has to be the only node with the Button role
        // on the open list.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        waitForText(text(R.string.device_status))
        advance(1000)

        openGroup(CategorySet.AppPermissions)
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.device_status))
        advance(1000)
        // The contacts step is no longer shown, so the list has closed rather than being left
        // behind Home.
        assertFalse(isShown(text(CategoryToCheck.AppsUsingContacts.title)))
    }

    @Test
    fun theListClosesByItselfWhenItsGroupIsDone() {
        // With camera, microphone and location done, contacts is the group's last open step, and
        // marking it done while the list is open must return to Home.
        done(CategoryToCheck.SystemInfo, CategoryToCheck.AppsUsingCamera, CategoryToCheck.AppsUsingMicrophone, CategoryToCheck.AppsUsingLocation)
        openHome()
        openGroup(CategorySet.AppPermissions)

        done(CategoryToCheck.AppsUsingContacts)

        waitForText(text(R.string.device_status))
    }

    @Test
    fun aStepStartsItsCheck() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        // The notification grant avoids the notifications dialog, and this done set leaves network
        // safety as the only open step of the Network group.
        done(CategoryToCheck.SystemInfo, CategoryToCheck.AppsUsingCamera, CategoryToCheck.AppsUsingMicrophone,
            CategoryToCheck.AppsUsingLocation, CategoryToCheck.AppsUsingContacts, CategoryToCheck.AppsUsingNetwork)
        openHome()
        openGroup(CategorySet.Network)

        // The first Start opened the group; this one starts the group's remaining step.
        tap(text(R.string.action_execute))

        waitUntilStored(Event.NetworkSafetyScreen.Load)
        assertTrue(stored(Event.HomeScreen.ClickCheckAction(CategoryToCheck.NetworkSafety)))
    }

    @Test
    fun systemInfoAsksForNotificationsFirstThenOpens() {
        openHome()
        tap(text(R.string.action_execute))
        // Without POST_NOTIFICATIONS, the first check shows the app's own notifications dialog
        // before the system request.
        waitForText(text(R.string.dialog_post_notifications_permission_title))

        tap(text(R.string.dialog_post_notifications_permission_accept_button))
        // The advance gives the permission request time to be made, so lastRequestedPermission
        // exists when it is answered.
        advance(500)
        allowInTheSystemDialog(Manifest.permission.POST_NOTIFICATIONS)

        waitUntilStored(Event.SystemInfoScreen.Load) // System info opened
        assertTrue(stored(Event.HomeScreen.AcceptSystemPermissionDialog))
    }

    @Test
    fun neverSleepDialogComesBeforeTheCheckWhereDeviceCareIsInstalled() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        installDeviceCare()
        openHome()
        tap(text(R.string.action_execute))
        waitForText(text(R.string.dialog_add_to_never_sleep_title))

        // Dismissing the dialog still goes on to open the check.
        tap(text(R.string.dialog_add_to_never_sleep_dismiss_button))

        waitUntilStored(Event.SystemInfoScreen.Load) // System info opened
        assertTrue(stored(Event.BatteryWhiteList.DialogClickDismiss))
    }

    private fun acceptStorageDialogOfTheDownloadsCheck() {
        // Only the Downloads finder is left open, so the FileManager group's Start leads to it.
        done(*allBut(CategoryToCheck.DownloadsFinder))
        openHome()
        openGroup(CategorySet.FileManager)
        tap(text(R.string.action_execute))
        waitForText(text(R.string.dialog_storage_permission_title))

        tap(text(R.string.dialog_storage_permission_accept_button))
        advance(1000)
    }

    @Test
    fun downloadsFinderAsksForStorageThenOpens() {
        acceptStorageDialogOfTheDownloadsCheck()
        allowInTheSystemDialog(*storage)

        waitUntilStored(Event.DownloadsFinderScreen.Load) // the Downloads finder opened
    }

    @Test
    fun aStorageRequestDeniedInTheSystemDialogReturns() {
        openHome()
        // Calls the provider directly in GlobalScope because the request suspends until the
        // activity answers. The advance lets the request reach the activity first.
        val request = GlobalScope.async { get<PermissionRequestProvider>().requestStoragePermission() }
        advance(500)

        answerTheSystemDialog(PackageManager.PERMISSION_DENIED)

        // The request must resume with false. withTimeout makes the test fail instead of hanging
        // if the denial never resumes it.
        assertFalse(runBlocking { withTimeout(5_000) { request.await() } })
    }

    @Test
    fun afterTheStorageRoundTripHomeGoesBackToTheDownloadsFinder() {
        acceptStorageDialogOfTheDownloadsCheck()

        // Android ends the activity while the permission is asked and restores it afterwards.
        val saved = Bundle()
        scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(it, saved) }
        scenario!!.close()
        scenario = null
        grant(*storage)
        Robolectric.buildActivity(MainActivity::class.java).setup(saved)

        waitUntilStored(Event.DownloadsFinderScreen.Load) // the Downloads finder opened
    }

    @Test
    fun closingTheAppStopsHomeFollowingTheChecks() {
        openHome()
        // Reads the repository's private _actionsState by reflection, so its subscriptionCount
        // shows whether Home still collects it.
        val actions = ActionsRepository::class.java.getDeclaredField("_actionsState")
            .apply { isAccessible = true }.get(get<ActionsRepository>()) as MutableStateFlow<*>
        // Exactly one collector is expected while Home is open.
        waitUntil("a follower") { actions.subscriptionCount.value == 1 }

        scenario!!.close()
        scenario = null

        val end = System.currentTimeMillis() + 5_000
        // Polls with real sleeps for up to 5 s, then requires zero collectors, so collection that
        // outlives the closed activity fails the test.
        while (actions.subscriptionCount.value > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(0, actions.subscriptionCount.value)
    }

    @Test
    fun allChecksDoneShowsTheDialogAndExitClosesTheApp() {
        done(*CategoryToCheck.entries.toTypedArray())
        openHome()
        waitForText(text(R.string.dialog_all_actions_completed_title))

        tap(text(R.string.dialog_all_actions_completed_exit))

        var finishing = false
        // isFinishing is read inside onActivity and copied to a local, because the lambda cannot
        // return it.
        waitUntil("finish") { scenario!!.onActivity { finishing = it.isFinishing }; finishing }
        assertTrue(stored(Event.HomeScreen.ActionsCompletedDialog.ClickExit))
    }

    @Test
    fun aTapBesideTheAllDoneDialogDismissesIt() {
        done(*CategoryToCheck.entries.toTypedArray())
        openHome()
        waitForText(text(R.string.dialog_all_actions_completed_title))

        // The clickable node that contains the dialog title is tapped at (5, 5) from its top-left
        // corner, beside the dialog's content.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText(text(R.string.dialog_all_actions_completed_title))))
            .performTouchInput { click(Offset(5f, 5f)) }

        waitUntil("dialog gone") { !isShown(text(R.string.dialog_all_actions_completed_title)) }
        assertTrue(stored(Event.HomeScreen.ActionsCompletedDialog.Dismiss))
        // Dismissing the all-done dialog also marks the recommendation screen as shown.
        assertTrue(SessionManager.isRecommendationScreenShown)
    }

    @Test
    fun homeOpensTheRecommendationsAndMarksThemShown() {
        fastTimings()
        acceptedConsent()
        // With the flag false, Home opens the recommendations on launch and must set the flag
        // itself.
        SessionManager.isRecommendationScreenShown = false
        launch()

        waitUntilStored(Event.RecommendationScreen.Show)
        advance(1000)
        assertFalse(isShown(text(R.string.device_status)))
        assertTrue(SessionManager.isRecommendationScreenShown)
    }

    @Test
    fun homeReportsTheUserProfileWithTheRemoteConfig() {
        val before = AppMetrica.reportedEvents.size
        openHome()

        val reports = { AppMetrica.reportedEvents.drop(before) }
        waitUntil("profile") { reports().any { it.type == "user_profile" } }
        // Exactly one user profile event is expected. Its name must equal that of the single
        // profile id event, and it must carry notifications_enabled true, the splash load time of
        // 1.0 and an entry for every RemoteConfig key.
        val profile = reports().single { it.type == "user_profile" }
        assertEquals(reports().single { it.type == "user_profile_id" }.name, profile.name)
        assertEquals(true, profile.values["notifications_enabled"])
        assertEquals(1.0, profile.values[RemoteConfig.ConfigKey.SplashScreenLoadTimeSeconds.name])
        RemoteConfig.ConfigKey.entries.forEach { assertTrue(it.name, profile.values.containsKey(it.name)) }
    }
}
