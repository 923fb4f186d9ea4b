package org.garbevio.tools.features.startup.usecase

import android.annotation.SuppressLint
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupOnNotificationPermissionAcceptUseCase(

    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val deviceScanUseCase: StartupDeviceScanUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {

    @SuppressLint("NewApi")
    suspend operator fun invoke(
        reducer: (reduce: (StartupUiState) -> StartupUiState) -> Unit,
        uiCallback: ((StartupUiState) -> Unit),
    ) = withIoContext {

        eventsManager.addEvent(Event.ConsentScreen.AcceptNotificationsDialog)

        // Loading is cleared before the system permission request is made.
        reducer {
            it.copy(
                isLoading = false,
            )
        }

        val isPermissionGranted = permissionRequestProvider.requestNotificationPermission()

        if (isPermissionGranted) {
            eventsManager.addEvent(Event.ConsentScreen.AcceptSystemNotificationsDialog)
        } else {
            eventsManager.addEvent(Event.ConsentScreen.DismissSystemNotificationsDialog)
            // The denial is stored in preferences as well as logged as an analytics event.
            preferencesRepository.setIsUserDeniedNotificationPermission()
        }

        // The battery whitelist step comes first. While the never-sleep list can be opened and no
        // accept of its dialog is logged, the flow ends here with isDone and the device scan is
        // skipped.
        if (
            batteryWhiteListUtils.canOpenNeverSleepList()
            && eventsManager.has(Event.BatteryWhiteList.DialogClickAccept).not()
        ) {
            eventsManager.addEvent(Event.BatteryWhiteList.DialogShow)
            reducer { it.copy(isDone = true) }

            return@withIoContext
        }

        reducer {
            it.copy(
                currentScreen = StartupCurrentScreen.DEVICE_SCAN
            )
        }

        // This runs only after currentScreen has switched, using the same reducer and callback.
        deviceScanUseCase.invoke(reducer, uiCallback)
    }
}
