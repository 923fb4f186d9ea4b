package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupDialogNeverSleepDismissUseCase(
    private val eventsManager: EventsManager,
    private val deviceScanUseCase: StartupDeviceScanUseCase
) {
    suspend operator fun invoke(
        reducer: ((StartupUiState) -> StartupUiState) -> Unit,
        uiCallback: ((StartupUiUpdate) -> Unit) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.BatteryWhiteList.DialogClickDismiss)
        // Hide the dialog and switch to DEVICE_SCAN before the scan starts, so the scan's own
        // state updates land on that screen.
        reducer { it.copy(currentScreen = StartupCurrentScreen.DEVICE_SCAN, isNeverSleepDialogShown = false) }
        deviceScanUseCase.invoke(
            reducer = reducer,
            uiCallback = uiCallback
        )
    }
}
