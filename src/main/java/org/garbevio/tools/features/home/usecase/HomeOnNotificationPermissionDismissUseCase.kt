/*
 * Handles the user dismissing the home screen's notification prompt. It logs the dismissal and
 * clears the prompt flag, without asking the system or writing preferences. It then shows the
 * battery whitelist dialog if its accept event is absent, or starts the last clicked action.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.features.home.model.HomeUiState

class HomeOnNotificationPermissionDismissUseCase(
    private val eventsManager: EventsManager,
    private val startActionUseCase: HomeStartActionUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {
    suspend operator fun invoke(
        state: HomeUiState,
        reducer: HomeReducer,
        uiCallback: UiCallback,
    ) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.DismissPermissionDialog)
        reducer { copy(isNeedRequestNotificationsPermission = false) }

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
            // This early return skips starting the last clicked action in this call.
            return@withIoContext
        }

        // A null lastClickedAction starts nothing.
        state.lastClickedAction?.let { startActionUseCase(it, uiCallback) }
    }
}
