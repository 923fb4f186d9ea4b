/*
 * Works out the user's progress through category groups from recorded events and publishes it as a
 * StateFlow. Construction launches a first computation on an IO-dispatched scope, and callers can
 * run updateActionsState again to refresh it. Each run finds every group's status, an overall
 * percentage and whether the all-completed dialog should show, then emits one ActionsState.
 */
package org.garbevio.tools.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck

class ActionsRepository(private val eventsManager: EventsManager) {

    /**
     * Holds the default state, with no groups and 0 percent, until the first update emits.
     */
    private val _actionsState: MutableStateFlow<ActionsState> = MutableStateFlow(ActionsState())
    val actionsState: StateFlow<ActionsState> = _actionsState.asStateFlow()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            updateActionsState()
        }
    }

    suspend fun updateActionsState() = withIoContext {

        // Only the first group that is not completed becomes available; the later ones stay locked.
        var hasAvailableGroup = false

        // Groups are checked in CategorySet.entries order, so that order decides which unfinished
        // group becomes available.
        val actions = CategorySet.entries.map { actionGroup ->
            val doneStepsInGroup =
                actionGroup.actions.count { eventsManager.has(*it.doneEvents.toTypedArray()) }

            val actionGroupStatus = when {
                // A group with no actions counts as completed, because zero done equals zero size.
                doneStepsInGroup == actionGroup.actions.size -> CategoryGroupInfoStatus.COMPLETED
                hasAvailableGroup -> CategoryGroupInfoStatus.LOCKED
                else -> CategoryGroupInfoStatus.AVAILABLE

            }
            if (actionGroupStatus == CategoryGroupInfoStatus.AVAILABLE) {
                hasAvailableGroup = true
            }
            CategoryGroupInfo(
                categorySet = actionGroup,
                status = actionGroupStatus,
                completedSubActions = doneStepsInGroup
            )
        }

        val allActions = CategorySet.entries.flatMap { it.actions }
        val doneActionsCount = allActions.count { eventsManager.has(*it.doneEvents.toTypedArray()) }
        // The divisor is the number of CategoryToCheck entries, not the count of flattened
        // actions; for example, 3 done out of 8 gives 37.5, which toInt cuts to 37.
        val allActionsCount = CategoryToCheck.entries.size
        val deviceHealthPercent = doneActionsCount / allActionsCount.toFloat() * 100
        var state = ActionsState(actions = actions, deviceHealthPercent = deviceHealthPercent.toInt())

        val completedActions = actions.filter { it.status == CategoryGroupInfoStatus.COMPLETED }

        val isAllCompleted = completedActions.size == actions.size
        var isNeedShowAllCompletedDialog = false

        if (isAllCompleted) {
            // Recording the Show event means only the first run that sees every group completed
            // reports true; later runs report false.
            isNeedShowAllCompletedDialog = !eventsManager.has(Event.HomeScreen.ActionsCompletedDialog.Show)
            if (isNeedShowAllCompletedDialog) {
                eventsManager.addEvent(Event.HomeScreen.ActionsCompletedDialog.Show)
            }
        }


        state = state.copy(
            isAllCompleted = isAllCompleted,
            isNeedShowAllCompletedDialog = isNeedShowAllCompletedDialog,
        )
        _actionsState.emit(state)
    }

    data class ActionsState(
        val isAllCompleted: Boolean = false,
        val isNeedShowAllCompletedDialog: Boolean = false,
        val actions: List<CategoryGroupInfo> = emptyList(),
        val deviceHealthPercent: Int = 0,
    )
}
