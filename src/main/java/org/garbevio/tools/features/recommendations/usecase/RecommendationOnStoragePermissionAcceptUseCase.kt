/*
 * Handles acceptance of the storage permission dialog inside withIoContext. It stores the current
 * screen under the key that RecommendationInitUseCase restores from, closes the dialog, waits for
 * the permission result and then clears the key. On a grant it asks the UI to open the downloads
 * finder and, one second later, adds one to completedSubActions, as the init path does.
 */
package org.garbevio.tools.features.recommendations.usecase

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.delay
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.features.recommendations.constants.RecommendationsConstantsKt.RECOMMENDATION_SCREEN_SAVED_STATE_KEY
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

class RecommendationOnStoragePermissionAcceptUseCase(
    val permissionRequestProvider: PermissionRequestProvider,
) {
    /**
     * NewApi lint warnings are suppressed for this method.
     */
    @SuppressLint("NewApi")
    suspend operator fun invoke(
        savedStateHandle: SavedStateHandle,
        state: RecommendationUiState,
        reducer: (RecommendationUiState.() -> RecommendationUiState) -> Unit,
        uiCallback: (() -> RecommendationSideEffect) -> Unit,
    ) = withIoContext {
        // The screen is saved before the request, so the init use case can restore it if the state
        // is recreated while the request is pending.
        savedStateHandle[RECOMMENDATION_SCREEN_SAVED_STATE_KEY] = state.screen
        // The dialog closes before the request, whatever its result.
        reducer { copy(isNeedRequestStoragePermission = false) }
        // This suspends until the request reports whether permission was granted.
        val isGranted = permissionRequestProvider.requestStoragePermission()
        // The request has returned here, so a later restore must not handle it again.
        savedStateHandle[RECOMMENDATION_SCREEN_SAVED_STATE_KEY] = null
        if (isGranted) {
            uiCallback {
                RecommendationSideEffect.OpenDownloadsFinder
            }
            // The delay suspends the caller, so the method returns only after the count has
            // changed, for example from 0 to 1.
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
