/*
 * Prepares the home screen state when its view model starts, then keeps that state in step with
 * the actions repository. The invoke call logs a show event and a user profile report in the
 * background. It reads and clears the saved view mode and last-clicked action, then seeds the
 * reducer with device info and the current actions snapshot. It waits on the first preferences
 * value to learn whether this is the first launch, and uses a session-wide flag in SessionManager
 * to decide which side effect, if any, goes to the UI. Last, it starts a collector that runs as
 * long as the passed scope.
 */
package org.garbevio.tools.features.home.usecase

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.utils.DeviceBriefInfoProvider
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.core.utils.SessionManager
import org.garbevio.tools.features.home.constants.HomeConstantsKt.HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY
import org.garbevio.tools.features.home.constants.HomeConstantsKt.LAST_CLICKED_ACTION_SAVED_STATE_KEY
import org.garbevio.tools.features.home.model.HomeActionsViewMode
import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiState

class HomeInitUseCase(
    private val preferencesRepository: PreferencesRepository,
    private val eventsManager: EventsManager,
    private val deviceBriefInfoProvider: DeviceBriefInfoProvider,
    private val actionsRepository: ActionsRepository,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val reportUserProfile: HomeReportUserProfile
) {

    operator fun invoke(
        savedStateHandle: SavedStateHandle,
        viewModelScope: CoroutineScope,
        reducer: HomeReducer,
        uiCallback: (() -> HomeSideEffect) -> Unit
    ) {
        val manufacturer = deviceBriefInfoProvider.deviceManufacturer
        val model = deviceBriefInfoProvider.deviceModel
        val androidVersion = deviceBriefInfoProvider.androidVersion
        // This runs in a new scope on the default dispatcher rather than in viewModelScope, so
        // clearing the view model does not cancel it.
        CoroutineScope(Dispatchers.Default).launch {
            eventsManager.addEvent(Event.HomeScreen.Show)
            reportUserProfile()
        }
        // Saved values are consumed once: read, then cleared from the handle
        val actionsViewMode = runCatching {
            // A failed read or cast becomes null through runCatching. The apply block returns the
            // value it read while also clearing the key.
            savedStateHandle.get<HomeActionsViewMode?>(HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY).apply {
                savedStateHandle[HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY] = null
            }
        }.getOrNull()
        val clickedAction = runCatching {
            savedStateHandle.get<String?>(LAST_CLICKED_ACTION_SAVED_STATE_KEY).apply {
                savedStateHandle[LAST_CLICKED_ACTION_SAVED_STATE_KEY] = null
            }
                ?.let(CategoryToCheck::valueOf)
        }.getOrNull()
        val actionsState = actionsRepository.actionsState.value
        reducer {
            // The viewMode chain checks three cases in order. A saved mode wins. Otherwise the
            // mode is Brief if the existing state, not the fresh snapshot, already flags the
            // all-completed dialog. Otherwise the current mode is kept.
            copy(
                deviceName = "$manufacturer $model",
                actions = actionsState.actions,
                deviceHealthPercent = actionsState.deviceHealthPercent,
                viewMode = actionsViewMode ?: takeIf { it.isNeedShowAllCompletedDialog }
                    ?.let { HomeActionsViewMode.Brief }
                    ?: viewMode,
                isNeedShowAllCompletedDialog = actionsState.isNeedShowAllCompletedDialog,
                androidVersion = androidVersion,
                lastClickedAction = clickedAction
            )
        }
        // runBlocking holds the calling thread until the preferences flow emits its first value.
        val isFirstLaunch = runBlocking {
            preferencesRepository.prefs.first().isFirstLaunch
        }
        when {
            // No side effect is sent on the first launch, or once the recommendation screen has
            // been marked shown for this session.
            isFirstLaunch || SessionManager.isRecommendationScreenShown -> {
                // do nothing
            }

            // With no saved view mode, the UI is asked to open the recommendation screen.
            actionsViewMode == null -> {
                uiCallback { HomeSideEffect.OpenRecommendationScreen }
            }

            else -> {
                // Setting the flag here sends later init calls in this session to the first
                // branch. The downloads scanner opens only when storage permissions are granted.
                SessionManager.isRecommendationScreenShown = true
                if (permissionRequestProvider.isStoragePermissionsGranted) {
                    uiCallback { HomeSideEffect.OpenDownloadsScanner }
                }
            }
        }
        // This launch reads the isFirstLaunch value that was taken before the branch above, so it
        // marks the first launch done only after that branch has run.
        CoroutineScope(Dispatchers.Default).launch {
            if (isFirstLaunch) {
                SessionManager.isRecommendationScreenShown = true
                preferencesRepository.setIsFirstLaunch(false)
            }
        }
        observeActionsState(viewModelScope, reducer)
    }

    /** Follows the actions until the view model is cleared. */
    private fun observeActionsState(
        viewModelScope: CoroutineScope,
        reducer: HomeReducer
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest cancels work for a stale emission when a newer actions state arrives.
            actionsRepository.actionsState.collectLatest { actionsState ->
                reducer {
                    copy(
                        actions = actionsState.actions,
                        deviceHealthPercent = actionsState.deviceHealthPercent,
                        isNeedShowAllCompletedDialog = actionsState.isNeedShowAllCompletedDialog,
                        viewMode = when {
                            // For example, if the detail action type lists 3 actions, a matching
                            // entry with completedSubActions 3 switches to Brief. A count of 2, or
                            // no matching entry (null), keeps Detail.
                            viewMode is HomeActionsViewMode.Detail -> {
                                val completedCount =
                                    actionsState.actions.find { actionInfo ->
                                        actionInfo.categorySet == viewMode.actionType
                                    }
                                        ?.completedSubActions
                                // Leave the detail view once all of its sub-actions are completed
                                when (completedCount) {
                                    viewMode.actionType.actions.size -> {
                                        HomeActionsViewMode.Brief
                                    }

                                    else -> viewMode
                                }
                            }

                            // Outside detail mode, the all-completed flag forces the Brief mode.
                            actionsState.isNeedShowAllCompletedDialog -> HomeActionsViewMode.Brief

                            else -> {
                                viewMode
                            }
                        }
                    )
                }
            }
        }
    }
}
