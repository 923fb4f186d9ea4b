/*
 * Routes home-screen UI events to single-purpose use cases, which own the logic while the view
 * model only dispatches. Each use case receives updateState as its reducer for state changes and,
 * where it needs one, uiCallback for side effects. Construction runs the init use case once with
 * the saved state handle and viewModelScope. Later events are each handled in their own coroutine
 * on viewModelScope, and several handlers receive a snapshot of uiState.value taken when that
 * coroutine runs.
 */
package org.garbevio.tools.features.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiEvent
import org.garbevio.tools.features.home.model.HomeUiState
import org.garbevio.tools.features.home.usecase.HomeActionClickUseCase
import org.garbevio.tools.features.home.usecase.HomeActionTypeClickUseCase
import org.garbevio.tools.features.home.usecase.HomeAllCompletedDialogClickExitUseCase
import org.garbevio.tools.features.home.usecase.HomeAllCompletedDialogDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeDetailsBackClickUseCase
import org.garbevio.tools.features.home.usecase.HomeDialogNeverSleepAcceptUseCase
import org.garbevio.tools.features.home.usecase.HomeDialogNeverSleepDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeInitUseCase
import org.garbevio.tools.features.home.usecase.HomeOnNotificationPermissionAllowUseCase
import org.garbevio.tools.features.home.usecase.HomeOnNotificationPermissionDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.home.usecase.HomeOnStoragePermissionDismissUseCase

/**
 * State starts from a default HomeUiState(). initUseCase is a plain constructor parameter used
 * only during init. savedStateHandle is kept as a property because the storage-permission accept
 * handler also needs it.
 */
class HomeViewModel(
    initUseCase: HomeInitUseCase,
    private val actionClickUseCase: HomeActionClickUseCase,
    private val actionTypeClickUseCase: HomeActionTypeClickUseCase,
    private val detailsBackClickUseCase: HomeDetailsBackClickUseCase,
    private val allCompletedDialogDismissUseCase: HomeAllCompletedDialogDismissUseCase,
    private val allCompletedDialogClickExitUseCase: HomeAllCompletedDialogClickExitUseCase,
    private val notificationPermissionAllowUseCase: HomeOnNotificationPermissionAllowUseCase,
    private val notificationPermissionDismissUseCase: HomeOnNotificationPermissionDismissUseCase,
    private val storagePermissionAcceptUseCase: HomeOnStoragePermissionAcceptUseCase,
    private val storagePermissionDismissUseCase: HomeOnStoragePermissionDismissUseCase,
    private val dialogNeverSleepAcceptUseCase: HomeDialogNeverSleepAcceptUseCase,
    private val dialogNeverSleepDismissUseCase: HomeDialogNeverSleepDismissUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<HomeUiState, HomeSideEffect>(
    HomeUiState()
) {
    /**
     * Runs during construction, before any event can arrive, so the init use case sees the default
     * state.
     */
    init {
        // Method references let the use case update state and emit side effects without holding
        // this view model. It also gets viewModelScope, so any work it launches there is cancelled
        // when the view model is cleared.
        initUseCase(
            savedStateHandle = savedStateHandle,
            viewModelScope = viewModelScope,
            reducer = this::updateState,
            uiCallback = this::uiCallback,
        )
    }

    /**
     * Entry point for every event coming from the screen.
     */
    fun processUiEvent(event: HomeUiEvent) {
        // A new coroutine per event means this method returns at once. Handlers that suspend may
        // overlap with ones launched later.
        viewModelScope.launch {
            // Branches passing state hand over uiState.value as read when the branch runs, not a
            // live view. Any HomeUiEvent without a branch falls to else and is ignored, so a new
            // event type does nothing until a branch is added.
            when (event) {
                is HomeUiEvent.ActionBriefInfoCardClick -> actionClickUseCase(
                    groupInfo = event.action,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                is HomeUiEvent.NotificationsPermissionDialogAccept -> notificationPermissionAllowUseCase(
                    state = uiState.value,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                is HomeUiEvent.NotificationsPermissionDialogDismiss -> notificationPermissionDismissUseCase(
                    state = uiState.value,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                // Matched by equality as a singleton, like the next branch. This is the only event
                // handler that gets savedStateHandle.
                HomeUiEvent.StoragePermissionDialogAccept -> storagePermissionAcceptUseCase(
                    savedStateHandle = savedStateHandle,
                    state = uiState.value,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                // Only a reducer is passed, so this use case can change state but cannot emit side
                // effects through this call. The details-back and all-completed-dismiss branches
                // work the same way, while the all-completed exit branch gets only uiCallback.
                HomeUiEvent.StoragePermissionDialogDismiss -> storagePermissionDismissUseCase(
                    reducer = this@HomeViewModel::updateState,
                )

                is HomeUiEvent.ActionDetailsInfoCardClick -> actionTypeClickUseCase(
                    categoryToCheck = event.action,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                is HomeUiEvent.DetailsBackClick -> detailsBackClickUseCase(
                    reducer = this@HomeViewModel::updateState,
                )

                is HomeUiEvent.AllCompletedDialogClickExit -> allCompletedDialogClickExitUseCase(
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                is HomeUiEvent.AllCompletedDialogDismiss -> allCompletedDialogDismissUseCase(
                    reducer = this@HomeViewModel::updateState,
                )

                is HomeUiEvent.DialogNeverSleepClickAccept -> dialogNeverSleepAcceptUseCase(
                    state = uiState.value,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                is HomeUiEvent.DialogNeverSleepClickDismiss -> dialogNeverSleepDismissUseCase(
                    state = uiState.value,
                    reducer = this@HomeViewModel::updateState,
                    uiCallback = this@HomeViewModel::uiCallback,
                )

                // Other events need no handling here
                else -> Unit
            }
        }
    }
}
