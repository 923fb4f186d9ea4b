/*
 * Drives the startup screen by routing each UI event to one use case, and hands every use case the
 * updateState and uiCallback references so it can change the screen state and emit side effects.
 * State starts from the StartupUiState defaults passed to BaseViewModel. The init use case then
 * runs synchronously during construction. Each event runs in its own coroutine in viewModelScope,
 * so handlers are cancelled when the view model is cleared and may interleave at suspension
 * points.
 */
package org.garbevio.tools.features.startup

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiEvent
import org.garbevio.tools.features.startup.model.StartupUiState
import org.garbevio.tools.features.startup.usecase.StartupBackUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupInitUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningExitClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningRetryClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupRequestPermissionsUseCase

class StartupViewModel(
    private val initUseCase: StartupInitUseCase,
    private val backUseCase: StartupBackUseCase,
    private val requestPermissions: StartupRequestPermissionsUseCase,
    private val onNotificationPermissionAccept: StartupOnNotificationPermissionAcceptUseCase,
    private val onNotificationPermissionDismiss: StartupOnNotificationPermissionDismissUseCase,
    private val onNetworkWarningRetryClickUseCase: StartupOnNetworkWarningRetryClickUseCase,
    private val onNetworkWarningExitClickUseCase: StartupOnNetworkWarningExitClickUseCase,
    private val dialogNeverSleepAcceptUseCase: StartupDialogNeverSleepAcceptUseCase,
    private val dialogNeverSleepDismissUseCase: StartupDialogNeverSleepDismissUseCase
) : BaseViewModel<StartupUiState, StartupSideEffect>(StartupUiState()) {

    /**
     * Returns at once, and the use case runs in the launched coroutine, so callers cannot rely on
     * state having changed when this returns.
     */
    fun processUiEvent(event: StartupUiEvent) {
        viewModelScope.launch {
            // Back and NetworkWarningRetryClick get a snapshot of uiState.value taken when the
            // coroutine runs, so later updates from other handlers are not reflected in the value
            // they receive. NetworkWarningExitClick gets only uiCallback and cannot change state.
            when (event) {
                is StartupUiEvent.Back -> backUseCase(uiState.value, ::uiCallback)
                is StartupUiEvent.AcceptGdpr -> requestPermissions(::updateState, ::uiCallback)
                is StartupUiEvent.NotificationsPermissionDialogAccept -> onNotificationPermissionAccept(::updateState, ::uiCallback)
                is StartupUiEvent.NotificationsPermissionDialogDismiss -> onNotificationPermissionDismiss(::updateState, ::uiCallback)
                is StartupUiEvent.NetworkWarningRetryClick -> onNetworkWarningRetryClickUseCase(uiState.value, ::updateState, ::uiCallback)
                is StartupUiEvent.NetworkWarningExitClick -> onNetworkWarningExitClickUseCase(::uiCallback)
                is StartupUiEvent.DialogNeverSleepClickAccept -> dialogNeverSleepAcceptUseCase(::updateState, ::uiCallback)
                is StartupUiEvent.DialogNeverSleepClickDismiss -> dialogNeverSleepDismissUseCase(::updateState, ::uiCallback)
            }
        }
    }

    init {
        // Initialization runs to completion before the view model is handed out
        runBlocking {
            // runBlocking blocks the constructing thread, including across any suspension inside
            // the use case. BaseViewModel's initial state is already set here, so updateState and
            // uiCallback can be called before construction finishes.
            initUseCase(::updateState, ::uiCallback)
        }
    }
}
