/*
 * Handles the user accepting the home screen's own notification prompt. It logs the tap and clears
 * the prompt flag through the reducer, then asks the system for the permission and logs the
 * answer. It then either raises the battery whitelist dialog and stops, or starts the last clicked
 * action through HomeStartActionUseCase.
 */
package org.garbevio.tools.features.home.usecase

import android.annotation.SuppressLint
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.home.model.HomeUiState

class HomeOnNotificationPermissionAllowUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val startActionUseCase: HomeStartActionUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {
    @SuppressLint("NewApi")
    suspend operator fun invoke(
        state: HomeUiState,
        reducer: HomeReducer,
        uiCallback: UiCallback,
    ) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.AcceptPermissionDialog)
        // The flag is cleared before the system request, so the in-app prompt is already gone
        // while the system dialog is handled.
        reducer { copy(isNeedRequestNotificationsPermission = false) }
        val isPermissionGranted = permissionRequestProvider.requestNotificationPermission()
        if (isPermissionGranted) {
            eventsManager.addEvent(Event.HomeScreen.AcceptSystemPermissionDialog)
        } else {
            eventsManager.addEvent(Event.HomeScreen.DismissSystemPermissionDialog)
            // Only a denial is written to preferences. A grant leaves the stored value as it was.
            preferencesRepository.setIsUserDeniedNotificationPermission()
        }

        // Offer the battery whitelist dialog once, until the user has accepted it
        if (batteryWhiteListUtils.canOpenNeverSleepList() &&
            !eventsManager.has(Event.BatteryWhiteList.DialogClickAccept)
        ) {
            eventsManager.addEvent(Event.BatteryWhiteList.DialogShow)
            reducer {
                copy(
                    isNeedShowNeverSleepDialog = true,
                )
            }
            // Returning here means the last clicked action is not started in this call, even when
            // the permission was granted.
            return@withIoContext
        }

        reducer { copy(isNeedRequestNotificationsPermission = false) }
        // A null lastClickedAction starts nothing. Otherwise that action is run with the same
        // uiCallback.
        state.lastClickedAction?.let { startActionUseCase(it, uiCallback) }
    }
}
