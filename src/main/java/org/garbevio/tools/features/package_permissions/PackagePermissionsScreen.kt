/*
 * Shows the package permissions check for one category, switching between loading, package list,
 * removal progress, add-to-allowed progress and finish views according to the step in the view
 * model's state. The screen gets its view model from Koin, observes its state, and sends every
 * user event back to processUiEvent. View model side effects drive platform work: an intent is
 * launched for a result, or a back request leaves the screen. Whatever the launched activity
 * returns, the view model is then told an app was deleted.
 */
package org.garbevio.tools.features.package_permissions

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.LoadingScreen
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.package_permissions.composables.FinishScreen
import org.garbevio.tools.features.package_permissions.composables.PackagesToCheck
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsSideEffect
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsStep
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiEvent
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

@Composable
fun PackagePermissionsScreen(
    navigator: DestinationsNavigator,
    categoryToCheck: CategoryToCheck,
    isFromRecommendation: Boolean = false,
    isOpenedFromDeepLink: Boolean = false,
) {
    // The parameters are passed by position, so their order must match the view model's
    // constructor: mapped category, recommendation flag, deep-link flag.
    val viewModel: PackagePermissionsViewModel = koinViewModel {
        parametersOf(
            PermissionCategory.fromActionType(categoryToCheck),
            isFromRecommendation,
            isOpenedFromDeepLink
        )
    }
    val uiState: PackagePermissionsUiState by viewModel.uiState.collectAsState()

    // The callback ignores the result code, so AppDeleted is sent even if the user cancels the
    // launched activity.
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processUiEvent(PackagePermissionsUiEvent.AppDeleted)
    }

    // Each side effect the view model emits is handled here, outside the content composable,
    // because it needs the launcher and the navigator.
    viewModel.collectSideEffect {
        when (it) {
            is PackagePermissionsSideEffect.LaunchIntent -> {
                activityLauncher.launch(it.intent)
            }

            is PackagePermissionsSideEffect.Back -> {
                // A screen opened from a deep link may have nothing useful behind it on the back
                // stack, so it goes home instead of popping.
                if (isOpenedFromDeepLink) {
                    // Go home and drop the startup destination from the back stack
                    navigator.navigate(AppDestinations.home) {
                        popUpTo(AppDestinations.startup) { inclusive = true }
                    }
                } else {
                    navigator.popBackStack()
                }
            }
        }
    }

    PackagePermissionsScreenContent(uiState, viewModel::processUiEvent)
}

@Composable
private fun PackagePermissionsScreenContent(
    state: PackagePermissionsUiState,
    onUiEvent: (PackagePermissionsUiEvent) -> Unit,
) {
    // Back is consumed in every step, but it is forwarded only from the list and finish steps, so
    // it does nothing while a loading or progress view is shown.
    BackHandler {
        when (state.step) {
            PackagePermissionsStep.PackageListScreen,
            PackagePermissionsStep.FinishScreen -> onUiEvent(PackagePermissionsUiEvent.Back)
            else -> Unit
        }
    }

    // Both flags are kept with remember, so they survive recomposition but are reset if the
    // activity is recreated.
    var isFinishListScrollEnabled by remember { mutableStateOf(false) }
    var isFinishListExpanded by remember { mutableStateOf(false) }

    // Each list state is held at this level, so its scroll position is kept when the step switches
    // away and back.
    val packageToCheckListState = rememberLazyListState()
    val finishScreenListState = rememberLazyListState()

    // Only the status bar inset is applied, and only the list and finish views use the inner
    // padding; the loading views ignore it.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding: PaddingValues ->
        when (state.step) {
            PackagePermissionsStep.LoadingScreen -> {
                LoadingScreen(
                    progress = state.loadingProgress,
                    image = state.actionType.loadingImage,
                    title = R.string.loading_screen_progress_bar_title,
                )
            }
            PackagePermissionsStep.PackageListScreen -> {
                PackagesToCheck(
                    uiState = state,
                    onUiEvent = onUiEvent,
                    modifier = Modifier.padding(innerPadding),
                    listState = packageToCheckListState,
                )
            }
            // The delete and add-to-allowed views reuse LoadingScreen with their own fixed image
            // and title, while the first loading view takes its image from the action type.
            PackagePermissionsStep.DeleteAppScreen -> {
                LoadingScreen(
                    progress = state.loadingProgress,
                    image = R.drawable.loading_screen_remove_process,
                    title = R.string.app_using_delete_app_progress,
                )
            }
            PackagePermissionsStep.AddToAllowedScreen -> {
                LoadingScreen(
                    progress = state.loadingProgress,
                    image = R.drawable.loading_screen_save_process,
                    title = R.string.app_using_add_to_trust_list,
                )
            }
            PackagePermissionsStep.FinishScreen -> {
                FinishScreen(
                    uiState = state,
                    isListScrollEnabled = isFinishListScrollEnabled,
                    isListExpanded = isFinishListExpanded,
                    onUiEvent = onUiEvent,
                    onListExpandChanged = {
                        isFinishListExpanded = !isFinishListExpanded
                        isFinishListScrollEnabled = isFinishListExpanded
                    },
                    modifier = Modifier.padding(innerPadding),
                    listState = finishScreenListState,
                )
            }
        }
    }

}

@Preview
@Composable
private fun PackagePermissionsContentPreview() {
    MonitoringToolsTheme {
    }
}
