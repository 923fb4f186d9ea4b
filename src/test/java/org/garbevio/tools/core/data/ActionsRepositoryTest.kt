/*
 * Checks ActionsRepository's counting against events stored through EventsManager, using the Koin
 * container the app starts under Robolectric. Each test stores events, recounts, and asserts on
 * the group statuses, per-group done counts, health percent and completion flags. Koin is stopped
 * after each test so the next test starts a fresh container.
 */
package org.garbevio.tools.core.data

import kotlinx.coroutines.runBlocking
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.model.CategoryGroupInfoStatus.AVAILABLE
import org.garbevio.tools.core.model.CategoryGroupInfoStatus.COMPLETED
import org.garbevio.tools.core.model.CategoryGroupInfoStatus.LOCKED
import org.garbevio.tools.core.model.CategoryToCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The group status and health rules, on the app's own Koin container (started by App). */
@RunWith(RobolectricTestRunner::class)
class ActionsRepositoryTest : KoinComponent {

    @After
    fun stop() = stopKoin()

    /**
     * Returns the state right after updateActionsState, so callers see the given events together
     * with any stored earlier in the same test.
     */
    private fun countAfter(vararg events: Event) = runBlocking {
        val repository = get<ActionsRepository>()
        // The count the app starts with must land first, or it could overwrite this one.
        while (repository.actionsState.value.actions.isEmpty()) Thread.sleep(20)
        events.forEach { get<EventsManager>().addEvent(it) }
        repository.updateActionsState()
        repository.actionsState.value
    }

    @Test
    fun onlyTheFirstUnfinishedGroupIsOpenAndHealthIsTheShareOfDoneChecks() {
        val state = countAfter(
            Event.SystemInfoScreen.Show,
            Event.AppsUsingCameraScreen.ClickMarkAllowed,
            Event.DownloadsFinderScreen.ClickSkip,
        )

        assertEquals(listOf(COMPLETED, AVAILABLE, LOCKED, COMPLETED), state.actions.map { it.status })
        assertEquals(listOf(1, 1, 0, 1), state.actions.map { it.completedSubActions })
        // Three done out of eight checks is 37.5, and the expected 37 shows the share is rounded
        // down.
        assertEquals(37, state.deviceHealthPercent) // 3 of 8
        assertFalse(state.isAllCompleted)
    }

    @Test
    fun allDoneRaisesTheDialogOnlyOnce() {
        val first = countAfter(*CategoryToCheck.entries.map { it.doneEvents.last() }.toTypedArray())
        // A second recount with no new events shows that the dialog flag is not raised again even
        // though everything is still done.
        val second = countAfter()

        assertEquals(100, first.deviceHealthPercent)
        assertTrue(first.isAllCompleted && first.isNeedShowAllCompletedDialog)
        assertTrue(second.isAllCompleted)
        assertFalse(second.isNeedShowAllCompletedDialog)
    }
}
