/*
 * Restores a recommendation screen kept in the SavedStateHandle, applies it to the UI state
 * through the reducer and, when storage permission is already granted, asks the UI to open the
 * downloads finder and counts one more completed sub-action a second later. Whether or not
 * anything was restored, it then marks the screen as shown in SessionManager and logs the show
 * event.
 */
package org.garbevio.tools.features.recommendations.usecase

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.core.utils.SessionManager
import org.garbevio.tools.features.recommendations.constants.RecommendationsConstantsKt.RECOMMENDATION_SCREEN_SAVED_STATE_KEY
import org.garbevio.tools.features.recommendations.model.RecommendationScreen
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

class RecommendationInitUseCase(
    private val eventsManager: EventsManager,
    private val permissionRequestProvider: PermissionRequestProvider,
) {

    operator fun invoke(
        savedStateHandle: SavedStateHandle,
        viewModelScope: CoroutineScope,
        reducer: (RecommendationUiState.() -> RecommendationUiState) -> Unit,
        uiCallback: (() -> RecommendationSideEffect) -> Unit,
    ) {
        // Restore the screen saved before the permission request and clear it so it is consumed once
        runCatching {
            // Any exception thrown while reading or clearing the key becomes null through
            // getOrNull, so init skips the restore instead of failing.
            savedStateHandle.get<RecommendationScreen>(RECOMMENDATION_SCREEN_SAVED_STATE_KEY).also {
                savedStateHandle[RECOMMENDATION_SCREEN_SAVED_STATE_KEY] = null
            }
        }.getOrNull()?.let { savedScreen ->
            reducer {
                // The category set is taken from the saved screen's group, so the restored screen
                // and category info match.
                copy(screen = savedScreen, categoryGroupInfo = categoryGroupInfo.copy(categorySet = savedScreen.group))
            }
            // Permission is checked only after the restore, so a screen saved before the
            // permission request can finish the granted path here as well.
            if (permissionRequestProvider.isStoragePermissionsGranted) {
                uiCallback {
                    RecommendationSideEffect.OpenDownloadsFinder
                }

                // The increment runs in viewModelScope after 1000 ms, so it is lost if that scope
                // is cancelled first; a count of 2 becomes 3.
                viewModelScope.launch {
                    delay(1000)
                    reducer {
                        copy(
                            categoryGroupInfo = categoryGroupInfo.copy(
                                completedSubActions = categoryGroupInfo.completedSubActions + 1,
                            )
                        )
                    }
                }
            }
        }

        // This flag is set on every init, even when nothing was restored.
        SessionManager.isRecommendationScreenShown = true
        viewModelScope.launch {
            eventsManager.addEvent(event = Event.RecommendationScreen.Show)
        }
    }
}
