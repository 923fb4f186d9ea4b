/*
 * Handles the user dismissing the in-app notification prompt. It logs the dismissal and clears the
 * prompt flag, then routes the same way as the accept use case. It makes no system permission
 * request and writes no preference. The flow either shows the never-sleep dialog and stops, or
 * switches to device scan and passes the same reducer and callback to StartupDeviceScanUseCase.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupOnNotificationPermissionDismissUseCase(

    private val eventsManager: EventsManager,
    private val deviceScanUseCase: StartupDeviceScanUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {

    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit,
    ) = withIoContext {
        eventsManager.addEvent(Event.ConsentScreen.DismissNotificationsDialog)

        // The flag is cleared before either route below, so neither route leaves it set.
        reducer {
            copy(
                isNeedRequestNotificationsPermission = false,
            )
        }

        // This is the same battery whitelist check as the accept path. Until its accept event is
        // logged, the flow stops with the never-sleep dialog instead of going on to the device scan.
        if (
            batteryWhiteListUtils.canOpenNeverSleepList()
            && eventsManager.has(Event.BatteryWhiteList.DialogClickAccept).not()
        ) {
            eventsManager.addEvent(Event.BatteryWhiteList.DialogShow)
            reducer { copy(isNeedShowNeverSleepDialog = true) }

            // Leaves screen as it is and skips the scan for this call.
            return@withIoContext
        }

        reducer {
            copy(
                screen = StartupCurrentScreen.DEVICE_SCAN
            )
        }

        // Runs only when the battery check above fails, after the screen has switched to
        // DEVICE_SCAN.
        deviceScanUseCase.invoke(reducer, uiCallback)
    }
}
