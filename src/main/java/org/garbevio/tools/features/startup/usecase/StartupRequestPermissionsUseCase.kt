/*
 * Handles the user accepting the consent terms during startup. It logs the click and stores GDPR
 * acceptance first. It then picks one outcome: ask for notification permission, show the
 * battery-whitelist dialog, or switch to device scanning. The first two outcomes only set a state
 * flag through the reducer and return early, so scanning starts only when neither applies. The
 * whole body runs inside withIoContext.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupRequestPermissionsUseCase(
    private val eventsManager: EventsManager,
    private val preferencesRepository: PreferencesRepository,
    private val deviceScanUseCase: StartupDeviceScanUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
    private val permissionRequestProvider: PermissionRequestProvider,
) {

    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) = withIoContext {

        // Записываем событие о нажатии на кнопку принять условия
        eventsManager.addEvent(event = Event.ConsentScreen.ClickAcceptTerms)

        // Сохраняем, что пользователь принял условия использования
        preferencesRepository.setIsGdprAccepted(true)

        // Если разрешения на уведомления НЕ дано, запрашиваем разрешение
        if (!permissionRequestProvider.isNotificationsPermissionsGranted) {
            // Consent is already saved at this point, but only the request flag is set and the
            // scan is not started.
            reducer{ copy(isNeedRequestNotificationsPermission = true) }
            return@withIoContext
        }

        // Диалог батареи показываем, только если список исключений доступен и диалог ещё не принимался
        val currentScreen = if (
            batteryWhiteListUtils.canOpenNeverSleepList() &&
            !eventsManager.has(
                Event.BatteryWhiteList.DialogClickAccept
            )
        ) {
            // The condition checks for DialogClickAccept, not DialogShow, so this dialog can be
            // shown and logged again on later calls until an accept is recorded.
            eventsManager.addEvent(event = Event.BatteryWhiteList.DialogShow)
            reducer{ copy(isNeedShowNeverSleepDialog = true) }
            return@withIoContext
        } else StartupCurrentScreen.DEVICE_SCAN

        // The screen is set to DEVICE_SCAN before the scan use case runs, so the scan starts with
        // that screen already in state.
        reducer{ copy(screen = currentScreen) }

        // Both callbacks are passed through unchanged, so the scan use case updates the same state
        // and emits side effects directly.
        deviceScanUseCase(
            reducer = reducer,
            uiCallback = uiCallback,
        )
    }
}
