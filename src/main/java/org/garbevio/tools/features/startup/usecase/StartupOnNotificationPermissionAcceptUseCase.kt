/*
 * Handles the user accepting the in-app notification prompt during startup. It logs analytics,
 * clears the prompt flag through the reducer, asks the system for notification permission and
 * records the answer. It then either raises the never-sleep dialog or switches the screen to
 * device scan and passes the same reducer and callback to StartupDeviceScanUseCase. All of this
 * runs inside withIoContext, and state changes are handed to the reducer as copy-based transforms
 * of the current state.
 */
package org.garbevio.tools.features.startup.usecase

import android.annotation.SuppressLint
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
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
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit,
    ) = withIoContext {

        eventsManager.addEvent(Event.ConsentScreen.AcceptNotificationsDialog)

        // The dialog is hidden before the system permission request is made.
        reducer {
            copy(
                isNeedRequestNotificationsPermission = false,
            )
        }

        // Suspends until the system answers. The answer only chooses which analytics event is
        // logged and whether the denial is stored; the routing below runs the same either way.
        val isPermissionGranted = permissionRequestProvider.requestNotificationPermission()

        if (isPermissionGranted) {
            eventsManager.addEvent(Event.ConsentScreen.AcceptSystemNotificationsDialog)
        } else {
            eventsManager.addEvent(Event.ConsentScreen.DismissSystemNotificationsDialog)
            // Only the denied branch writes this preference. A grant leaves any earlier value as
            // it is.
            preferencesRepository.setIsUserDeniedNotificationPermission()
        }

        // The battery whitelist step comes first. While the never-sleep list can be opened and no
        // accept of its dialog is logged, the flow ends here with the never-sleep dialog and the device scan is
        // skipped.
        if (
            batteryWhiteListUtils.canOpenNeverSleepList()
            && eventsManager.has(Event.BatteryWhiteList.DialogClickAccept).not()
        ) {
            eventsManager.addEvent(Event.BatteryWhiteList.DialogShow)
            reducer { copy(isNeedShowNeverSleepDialog = true) }

            // Returning here leaves screen unchanged and skips deviceScanUseCase for this call.
            return@withIoContext
        }

        reducer {
            copy(
                screen = StartupCurrentScreen.DEVICE_SCAN
            )
        }

        // The scan use case gets the same reducer and uiCallback, so its state changes and side
        // effects go to the same caller.
        deviceScanUseCase.invoke(reducer, uiCallback)
    }
}
