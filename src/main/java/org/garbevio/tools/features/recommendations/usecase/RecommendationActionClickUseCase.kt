/*
 * Handles a tap on a recommendation's check action. It logs an analytics event, emits a side
 * effect that opens the screen for the category, and after a one-second pause adds one to the
 * completed sub-action count. Every state change and navigation request goes back through the
 * caller's reducer and uiCallback, so the class keeps no state of its own. The downloads-finder
 * category takes a separate path that first checks storage permission.
 */
package org.garbevio.tools.features.recommendations.usecase

import kotlinx.coroutines.delay
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

class RecommendationActionClickUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider
) {
    /**
     * If storage permission is missing, this only sets isNeedRequestStoragePermission so the UI
     * can ask for it, and nothing is counted as completed. If it is granted, this opens the finder
     * and, one second later, raises completedSubActions by one.
     */
    private suspend fun checkStoragePermission(
        reducer: (RecommendationUiState.() -> RecommendationUiState) -> Unit,
        uiCallback: (() -> RecommendationSideEffect) -> Unit
    ) {
        if (permissionRequestProvider.isStoragePermissionsGranted.not()) {
            reducer {
                copy(isNeedRequestStoragePermission = true)
            }
        } else {
            uiCallback { RecommendationSideEffect.OpenDownloadsFinder }
            delay(1000)
            reducer {
                copy(
                    categoryGroupInfo = categoryGroupInfo.copy(
                        completedSubActions = categoryGroupInfo.completedSubActions + 1
                    )
                )
            }
        }
    }

    suspend operator fun invoke(
        categoryToCheck: CategoryToCheck,
        reducer: (RecommendationUiState.() -> RecommendationUiState) -> Unit,
        uiCallback: (() -> RecommendationSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.RecommendationScreen.ClickCheckAction(categoryToCheck))

        when (categoryToCheck) {
            CategoryToCheck.AppsUsingCamera,
            CategoryToCheck.AppsUsingMicrophone,
            CategoryToCheck.AppsUsingLocation,
            CategoryToCheck.AppsUsingContacts,
            CategoryToCheck.AppsUsingNetwork -> {
                uiCallback {
                    RecommendationSideEffect.OpenAppPermissionsScreen(categoryToCheck)
                }
            }

            CategoryToCheck.NetworkSafety -> {
                uiCallback {
                    RecommendationSideEffect.OpenNetworkSafetyScreen
                }
            }

            CategoryToCheck.DownloadsFinder -> {
                checkStoragePermission(reducer, uiCallback)
                // The early return skips the shared increment below. Without it, a granted run
                // would count the downloads action twice, and a denied run would count it once.
                return@withIoContext
            }

            else -> {}
        }

        delay(1000)
        reducer {
            copy(
                categoryGroupInfo = categoryGroupInfo.copy(
                    completedSubActions = categoryGroupInfo.completedSubActions + 1
                )
            )
        }
    }

}
