/*
 * Handles the user accepting the never-sleep dialog. It logs the click, opens the never-sleep
 * window, and switches the startup state to the device scan screen. It then runs the device scan
 * with the same reducer and callback, so the flow ends by navigating home.
 */
package org.garbevio.tools.features.startup.usecase

import android.annotation.SuppressLint
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupDialogNeverSleepAcceptUseCase(
    private val eventsManager: EventsManager,
    private val deviceScanUseCase: StartupDeviceScanUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils
) {

    /**
     * Suppresses lint's NewApi check for calls made in this method.
     */
    @SuppressLint("NewApi")
    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) = withIoContext {

        eventsManager.addEvent(Event.BatteryWhiteList.DialogClickAccept)

        batteryWhiteListUtils.openNeverSleepWindow()

        // Switch to the device scan screen and hide the never-sleep dialog
        reducer {
            copy(
                screen = StartupCurrentScreen.DEVICE_SCAN,
                isNeedShowNeverSleepDialog = false,
            )
        }

        // Called in the same coroutine, so this method returns only after the scan use case has
        // finished, including sending OpenHomeScreen.
        deviceScanUseCase.invoke(reducer, uiCallback)
    }

}
