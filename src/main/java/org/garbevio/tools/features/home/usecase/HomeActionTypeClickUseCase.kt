/*
 * Handles a tap on a home-screen check action. It records the click, then either sets a flag in
 * the UI state so a permission prompt or the never-sleep dialog is shown, or starts the action
 * right away. The DownloadsFinder category goes through the storage permission check, and every
 * other category goes through the notification permission check. Whenever a check stops to show a
 * prompt, it also stores the tapped category as lastClickedAction. State changes go through the
 * reducer lambda, while uiCallback is passed unchanged to HomeStartActionUseCase.
 */
package org.garbevio.tools.features.home.usecase

import android.Manifest
import android.os.Build
import kotlinx.coroutines.flow.first
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiState

class HomeActionTypeClickUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
    private val startActionUseCase: HomeStartActionUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val batteryWhiteListUtils: BatteryWhiteListUtils,
) {
    /**
     * Returns true only on API 33 and above, when POST_NOTIFICATIONS is not granted and the stored
     * denial count is below 2. For example, a count of 0 or 1 gives true and a count of 2 gives
     * false, so the prompt stops after two denials.
     */
    private suspend fun canRequestNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Запрашивать пермишн не нужно для API < 33
            return false
        }

        val isPermissionGranted =
            permissionRequestProvider.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)

        if (isPermissionGranted) {
            return false
        } else {
            // Permission is not granted
            val userRejectedCount =
                preferencesRepository.prefs.first().userDeniedNotificationPermissionCount

            // The count comes from the first value emitted by the preferences flow, so this
            // suspends until that flow emits once.
            if (userRejectedCount < 2) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * A notification prompt takes priority over the battery dialog, and the action starts only
     * when neither is needed.
     */
    private suspend fun checkPostNotificationPermission(
        categoryToCheck: CategoryToCheck,
        reducer: (HomeUiState.() -> HomeUiState) -> Unit,
        uiCallback: (() -> HomeSideEffect) -> Unit
    ) {
        if (canRequestNotificationPermission()) {
            reducer {
                copy(
                    isNeedRequestNotificationsPermission = true,
                    lastClickedAction = categoryToCheck
                )
            }
        } else {
            // проверяем нужно ли отобразить диалог с белым списком батареи
            val hasBatteryWhiteList =
                batteryWhiteListUtils.canOpenNeverSleepList() && !eventsManager.has(Event.BatteryWhiteList.DialogClickAccept)
            // The never-sleep dialog is needed only while that list can be opened and no accept
            // click on the dialog has been recorded yet.
            if (hasBatteryWhiteList) {
                reducer {
                    copy(
                        isNeedShowNeverSleepDialog = true,
                        lastClickedAction = categoryToCheck
                    )
                }
            } else {
                startActionUseCase.invoke(categoryToCheck, uiCallback)
            }
        }
    }

    /**
     * Works like the notification check, except that a missing storage permission always raises
     * the request again, with no denial limit.
     */
    private suspend fun checkStoragePermission(
        categoryToCheck: CategoryToCheck,
        reducer: (HomeUiState.() -> HomeUiState) -> Unit,
        uiCallback: (() -> HomeSideEffect) -> Unit
    ) {
        val isPermissionsGranted = permissionRequestProvider.isStoragePermissionsGranted
        if (!isPermissionsGranted) {
            reducer {
                copy(
                    isNeedRequestStoragePermission = true,
                    lastClickedAction = categoryToCheck
                )
            }
        } else {
            // проверяем нужно ли отобразить диалог с белым списком батареи
            val hasBatteryWhiteList =
                batteryWhiteListUtils.canOpenNeverSleepList() && !eventsManager.has(Event.BatteryWhiteList.DialogClickAccept)
            if (hasBatteryWhiteList) {
                reducer {
                    copy(
                        isNeedShowNeverSleepDialog = true,
                        lastClickedAction = categoryToCheck
                    )
                }
            } else {
                startActionUseCase.invoke(categoryToCheck, uiCallback)
            }
        }
    }

    /**
     * Runs on the IO context, and the click event is added before any check, so it is recorded
     * whichever branch follows.
     */
    suspend operator fun invoke(
        categoryToCheck: CategoryToCheck,
        reducer: (HomeUiState.() -> HomeUiState) -> Unit,
        uiCallback: (() -> HomeSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.ClickCheckAction(categoryToCheck))

        when (categoryToCheck) {
            CategoryToCheck.DownloadsFinder -> checkStoragePermission(categoryToCheck, reducer, uiCallback)

            else -> checkPostNotificationPermission(categoryToCheck, reducer, uiCallback)
        }
    }
}
