package org.garbevio.tools.features.recommendations

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.MainActivity
import org.garbevio.tools.R
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.utils.SessionManager
import org.garbevio.tools.features.recommendations.constants.RecommendationsConstantsKt.RECOMMENDATION_SCREEN_SAVED_STATE_KEY
import org.garbevio.tools.features.recommendations.model.DarkBlueScreen
import org.garbevio.tools.features.recommendations.model.RecommendationScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The page's screen is picked at random, so the tests either assert what holds for every screen or
 * restart the app from a saved state whose page holds a chosen screen, which the page restores.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the pages' steps fit without scrolling
class RecommendationScreenTest : AppTest() {

    private val execute get() = text(R.string.action_execute)

    private var restarted: ActivityController<MainActivity>? = null

    @After
    fun closeRestarted() { // its destruction also resets the page's once-a-process flag
        restarted?.pause()?.stop()?.destroy()
    }

    /** A returning user past the first launch: Home opens the recommendation page. */
    private fun openFromHome() {
        fastTimings()
        acceptedConsent()
        runBlocking { get<PreferencesRepository>().setIsFirstLaunch(false) }
        launch()
        waitForPage()
    }

    /** Waits until the page lists a group's steps, then until it has slid in. */
    private fun waitForPage() {
        val end = System.currentTimeMillis() + 30_000
        while (shownGroup() == null) {
            check(System.currentTimeMillis() < end) { "no recommendation page; shown: ${shownTexts()}" }
            advance(50)
        }
        advance(1000)
    }

    private fun grantStorage() = shadowOf(context as Application)
        .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)

    private fun pressBack() {
        restarted?.get()?.onBackPressedDispatcher?.onBackPressed()
            ?: scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    }

    /** The group the page lists: the one whose step titles are all on screen. */
    private fun shownGroup() = CategorySet.entries.filter { it != CategorySet.SystemInfo }
        .singleOrNull { group -> group.actions.all { isShown(text(it.title)) } }

    /** The title of the one step that can run: the Execute button sits right under it. */
    private fun availableStep(): String {
        val texts = shownTexts()
        assertEquals(1, texts.count { it == execute })
        return texts[texts.indexOf(execute) - 1]
    }

    /**
     * The process dies and Android starts the app again from the state it saved; with [screen],
     * that state's recommendation page holds it under the key the app saves its screen with.
     */
    private fun restart(screen: RecommendationScreen? = null): MainActivity {
        val state = Bundle()
        scenario?.onActivity { getInstrumentation().callActivityOnSaveInstanceState(it, state) }?.close()
        scenario = null
        restarted?.saveInstanceState(state)?.pause()?.stop()?.destroy()
        if (screen != null) assertTrue(putSavedScreen(state, screen))
        return Robolectric.buildActivity(MainActivity::class.java).setup(state).also { restarted = it }.get()
    }

    /** Adds [screen] to the page's SavedStateHandle values, wherever in [node] they are saved. */
    @Suppress("UNCHECKED_CAST")
    private fun putSavedScreen(node: Any?, screen: RecommendationScreen): Boolean = when (node) {
        is Bundle -> node.keySet().any { key ->
            val handle = node.get(key)
            if (!key.endsWith(RecommendationViewModel::class.java.name)) putSavedScreen(handle, screen)
            else (handle as Bundle).run {
                (get("keys") as MutableList<Any>).add(RECOMMENDATION_SCREEN_SAVED_STATE_KEY)
                (get("values") as MutableList<Any>).add(screen)
            }
        }
        is Array<*> -> node.any { putSavedScreen(it, screen) }
        is Iterable<*> -> node.any { putSavedScreen(it, screen) }
        // a navigation back-stack entry keeps its saved state in a Bundle field
        is Parcelable -> node.javaClass.declaredFields.filter { it.type == Bundle::class.java }
            .any { it.isAccessible = true; putSavedScreen(it.get(node), screen) }
        else -> false
    }

    @Test
    fun homeOpensAThemedPageForOneGroupWithItsFirstStepAvailable() {
        openFromHome()

        val group = shownGroup()!!
        assertEquals(text(group.actions.first().title), availableStep())
        assertTrue(SessionManager.isRecommendationScreenShown)
        assertTrue(runBlocking { get<EventsManager>().has(Event.RecommendationScreen.Show) })
    }

    @Test
    fun executeOpensTheStepsCheckAndCountsTheStepDone() {
        grantStorage()
        openFromHome()
        val steps = shownGroup()!!.actions

        compose.onNodeWithText(execute).performClick()

        waitForText(
            text(
                if (steps[0] == CategoryToCheck.DownloadsFinder) R.string.downloads_finder_downloads_list_skip
                else R.string.app_using_trust_everyone
            )
        )
        assertTrue(runBlocking { get<EventsManager>().has(Event.RecommendationScreen.ClickCheckAction(steps[0])) })
        pressBack()
        if (steps.size > 1) {
            waitForText(execute)
            advance(1000)
            assertEquals(text(steps[1].title), availableStep())
        } else {
            waitForText(text(R.string.device_status)) // its only step is done: the page closed itself
        }
    }

    @Test
    fun storagePermissionDialogDismissesOrAsksForThePermission() {
        openFromHome()
        val activity = restart(DarkBlueScreen.FileManager)
        waitForPage()
        assertEquals(CategorySet.FileManager, shownGroup()) // the page restored the saved screen
        val dialogTitle = text(R.string.dialog_storage_permission_title)

        compose.onNodeWithText(execute).performClick()
        waitForText(dialogTitle)
        compose.onNodeWithContentDescription(text(R.string.close)).performClick()
        advance(500)
        assertFalse(isShown(dialogTitle))

        compose.onNodeWithText(execute).performClick()
        waitForText(dialogTitle)
        compose.onNodeWithText(text(R.string.dialog_storage_permission_accept_button)).performClick()
        advance(500)
        assertFalse(isShown(dialogTitle))
        // the user allows access in the system's permission dialog
        val request = shadowOf(activity).lastRequestedPermission
        grantStorage()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        waitForText(text(R.string.downloads_finder_downloads_list_skip))
    }

    @Test
    fun screenSavedOnAcceptIsRestoredAfterThePermissionRoundTrip() {
        openFromHome()
        restart(DarkBlueScreen.FileManager)
        waitForPage()
        compose.onNodeWithText(execute).performClick()
        waitForText(text(R.string.dialog_storage_permission_accept_button))
        compose.onNodeWithText(text(R.string.dialog_storage_permission_accept_button)).performClick()
        advance(500)

        // the process dies while the system asks; the user allows access meanwhile
        grantStorage()
        restart()

        // the saved screen is back, with storage allowed the finder opens and the step counts
        waitForText(text(R.string.downloads_finder_downloads_list_skip))
        pressBack()
        waitForText(text(R.string.device_status)) // every step is done: the page closed itself
        assertTrue(runBlocking { get<EventsManager>().has(Event.RecommendationScreen.Back) })
    }

    @Test
    fun closeButtonOrBackKeyLeavesThePageForHome() {
        openFromHome()
        pressBack()
        waitForText(text(R.string.device_status))

        restart() // a new process: Home opens the page again
        waitForPage()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        waitForText(text(R.string.device_status))
    }
}
