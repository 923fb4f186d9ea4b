/*
 * Renders the recommendation flow from the view model's state and turns its side effects into
 * navigation. State comes from the view model's uiState, user actions go back through
 * processUiEvent, and the view model answers with side effects that pop or push destinations. A
 * storage permission dialog is laid over the content while the state asks for it.
 */
package org.garbevio.tools.features.recommendations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.features.dialogs.AppDialog
import org.garbevio.tools.features.dialogs.model.DialogType
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent

@Composable
fun RecommendationScreen(navigator: DestinationsNavigator) {
    val viewModel = koinViewModel<RecommendationViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    // Navigation in this screen happens only in response to these view model side effects.
    viewModel.collectSideEffect{ sideEffect ->
        when(sideEffect) {
            is RecommendationSideEffect.Back -> {
                navigator.popBackStack()
            }

            is RecommendationSideEffect.OpenAppPermissionsScreen -> {
                // The category carried by the side effect selects which permissions the
                // destination checks; the trailing true is passed as is, as in the other
                // destinations.
                navigator.navigate(
                    AppDestinations.packagePermissions(
                        sideEffect.categoryToCheck,
                        true
                    )
                )
            }

            is RecommendationSideEffect.OpenNetworkSafetyScreen -> {
                navigator.navigate(
                    AppDestinations.networkSafety(
                        true
                    )
                )
            }

            is RecommendationSideEffect.OpenDownloadsFinder -> {
                navigator.navigate(
                    AppDestinations.downloadsFinder(
                        true
                    )
                )
            }
        }
    }

    // Leave the screen once every action of the group is completed
    LaunchedEffect(Unit) {
        with(uiState) {
            // With a Unit key the effect runs once, on first composition, so this compares the
            // state as it stands then; 3 completed of 3 actions sends Back, and 2 of 3 stays.
            if (categoryGroupInfo.completedSubActions == categoryGroupInfo.categorySet.actions.size) {
                viewModel.processUiEvent(RecommendationUiEvent.Back)
            }
        }
    }

    with(uiState) {
        // The state's screen value draws the content itself, given the whole state and the event
        // callback.
        screen.Screen(this, viewModel::processUiEvent)

        // Accept and dismiss are sent as events, so the view model decides how this flag changes.
        if (isNeedRequestStoragePermission) {
            AppDialog(
                DialogType.StoragePermission,
                {
                    viewModel.processUiEvent(RecommendationUiEvent.StoragePermissionDialogAccept)
                },
                {
                    viewModel.processUiEvent(RecommendationUiEvent.StoragePermissionDialogDismiss)
                }
            )
        }
    }
}
