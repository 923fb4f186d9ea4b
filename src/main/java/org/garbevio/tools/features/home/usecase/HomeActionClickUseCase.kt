/*
 * Handles a tap on a home-screen action group by logging a click event and then choosing one
 * outcome: the group's detail view, a notification-permission request, the never-sleep dialog, or
 * the device info screen. State changes go through the caller's reducer as copy-based HomeUiState
 * transformations, while one-off navigation goes through uiCallback as a HomeSideEffect supplier.
 * All work runs on the IO context, and each branch ends after a single reducer or callback call.
 */
package org.garbevio.tools.features.home.usecase

import android.Manifest
import android.os.Build
import kotlinx.coroutines.flow.first
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.home.model.HomeActionsViewMode
import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiState

class HomeActionClickUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val preferencesRepository: PreferencesRepository,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {

    // The notification permission may be requested only on Android 13+ while the user has denied it less than twice.
    private suspend fun canRequestNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        // An already granted permission leaves nothing to ask for, so this returns false.
        if (permissionRequestProvider.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) return false
        // first() reads the current preferences snapshot instead of collecting later updates.
        val prefs = preferencesRepository.prefs.first()
        val userDeniedCount = prefs.userDeniedNotificationPermissionCount
        return userDeniedCount < 2
    }

    suspend operator fun invoke(
        groupInfo: CategoryGroupInfo,
        reducer: (HomeUiState.() -> HomeUiState) -> Unit,
        uiCallback: ((() -> HomeSideEffect) -> Unit),
    ) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.ClickCheckGroup(groupInfo.categorySet))

        // Only SystemInfo goes through the permission and battery checks; every other set switches
        // the view mode to its detail view and stops.
        val requestNotificationPermission = when (groupInfo.categorySet) {
            CategorySet.SystemInfo -> canRequestNotificationPermission()
            else -> {
                reducer {
                    copy(viewMode = HomeActionsViewMode.Detail(groupInfo.categorySet))
                }
                return@withIoContext
            }
        }

        if (requestNotificationPermission) {
            reducer {
                copy(
                    isNeedRequestNotificationsPermission = true,
                    lastClickedAction = CategoryToCheck.SystemInfo
                )
            }
            return@withIoContext
        }
        // If the never-sleep list can't be opened, the dialog is skipped and the info screen opens
        // directly.
        if (batteryWhiteListUtils.canOpenNeverSleepList().not()) {
            uiCallback { HomeSideEffect.OpenDeviceInfoScreen }
            return@withIoContext
        }
        // The dialog keeps being offered until an accept click has been recorded as an event;
        // after that, the flow falls through to opening the info screen.
        val canShowBatteryWhiteListView = eventsManager.has(Event.BatteryWhiteList.DialogClickAccept)
            .not()
        if (canShowBatteryWhiteListView) {
            reducer {
                copy(
                    isNeedShowNeverSleepDialog = true,
                    lastClickedAction = CategoryToCheck.SystemInfo
                )
            }
            return@withIoContext
        }
        uiCallback { HomeSideEffect.OpenDeviceInfoScreen }
    }
}
