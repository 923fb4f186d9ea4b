/*
 * Handles the user accepting the storage permission prompt on the home screen. It saves the view
 * mode and last clicked action in the SavedStateHandle, suspends on the permission request, then
 * clears them. If the permission is granted, it either asks the UI to show the never-sleep dialog
 * or starts the saved action through HomeStartActionUseCase. If it is denied, it stops after
 * clearing.
 */
package org.garbevio.tools.features.home.usecase

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.home.constants.HomeConstantsKt.HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY
import org.garbevio.tools.features.home.constants.HomeConstantsKt.LAST_CLICKED_ACTION_SAVED_STATE_KEY
import org.garbevio.tools.features.home.model.HomeUiState

class HomeOnStoragePermissionAcceptUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val startActionUseCase: HomeStartActionUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils
) {

    @SuppressLint("NewApi")
    suspend operator fun invoke(
        savedStateHandle: SavedStateHandle,
        state: HomeUiState,
        reducer: (reducer: HomeUiState.() -> HomeUiState) -> Unit,
        uiCallback: UiCallback
    ) = withIoContext {
        // Stored before the suspending request so these values sit in the saved state while the
        // request is pending; the action is kept by its name.
        savedStateHandle[HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY] = state.viewMode
        val lastClickedAction = state.lastClickedAction
        savedStateHandle[LAST_CLICKED_ACTION_SAVED_STATE_KEY] = lastClickedAction?.name
        // Lowers the flag before requesting, so the UI does not ask for the permission a second
        // time while this request runs.
        reducer { copy(isNeedRequestStoragePermission = false) }
        val storagePermissionResult = permissionRequestProvider.requestStoragePermission()
        // The request has returned here, so a later restore must not handle it again.
        savedStateHandle[HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY] = null
        savedStateHandle[LAST_CLICKED_ACTION_SAVED_STATE_KEY] = null
        if (storagePermissionResult) {
            if (batteryWhiteListUtils.canOpenNeverSleepList()) {
                val neverSleepDialogWasShown = eventsManager.has(
                    Event.BatteryWhiteList.DialogClickAccept
                )
                // The dialog is offered only until a DialogClickAccept event has been recorded.
                // Showing it returns early, so the last clicked action is not started on this
                // pass.
                if (!neverSleepDialogWasShown) {
                    eventsManager.addEvent(Event.BatteryWhiteList.DialogShow)
                    reducer { copy(isNeedShowNeverSleepDialog = true) }
                    return@withIoContext
                }
            }
            if (lastClickedAction != null) {
                startActionUseCase.invoke(lastClickedAction, uiCallback)
            }
        }
    }
}
