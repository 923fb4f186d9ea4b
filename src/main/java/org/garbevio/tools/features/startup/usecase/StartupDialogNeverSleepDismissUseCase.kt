/*
 * Dismisses the never-sleep dialog. It logs the dismiss event, then uses the caller's reducer to
 * hide the dialog and move to the device-scan screen. It then starts the device scan with the same
 * reducer and callback.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupDialogNeverSleepDismissUseCase(
    private val eventsManager: EventsManager,
    private val deviceScanUseCase: StartupDeviceScanUseCase
) {
    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.BatteryWhiteList.DialogClickDismiss)
        reducer { copy(screen = StartupCurrentScreen.DEVICE_SCAN, isNeedShowNeverSleepDialog = false) }
        // This runs after the reducer update, so the scan starts with the dialog already hidden
        // and the device-scan screen set.
        deviceScanUseCase.invoke(
            reducer = reducer,
            uiCallback = uiCallback
        )
    }
}
