/*
 * Builds the home screen. It draws a brief list of action groups or the steps of one chosen group,
 * and overlays permission and completion dialogs. The view model from Koin supplies a single
 * HomeUiState. Content and dialogs read only that state and report clicks back as HomeUiEvent
 * values through processUiEvent. One-off HomeSideEffect values from the same view model become
 * navigation calls or finish the hosting activity. Moving between the brief and detail views needs
 * no navigation: the view model switches uiState.viewMode, and AnimatedContent swaps the two
 * content composables.
 */
package org.garbevio.tools.features.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.garbevio.tools.core.extensions.applyIf
import org.garbevio.tools.core.extensions.getActivity
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.animations.slideHorizontallyFromLeftAnimation
import org.garbevio.tools.core.ui.animations.slideHorizontallyFromRightAnimation
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.AppTopBar
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination
import org.garbevio.tools.features.dialogs.AppDialog
import org.garbevio.tools.features.dialogs.model.DialogType
import org.garbevio.tools.features.home.composable.ActionBriefCard
import org.garbevio.tools.features.home.composable.ActionDetailsCard
import org.garbevio.tools.features.home.composable.AllActionsCompletedDialog
import org.garbevio.tools.features.home.composable.DeviceStatus
import org.garbevio.tools.features.home.model.HomeActionsViewMode
import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiEvent
import org.garbevio.tools.features.home.model.HomeUiState
import org.garbevio.tools.features.home.model.homePreviewBriefUiState

/**
 * Opened by HomeScreenDestination, from the startup screen (the graph's start) and the bottom bar.
 */
@Composable
fun HomeScreen(navigator: DestinationsNavigator) {
    // koinViewModel ties the view model to the current owner, so it outlives recompositions and
    // keeps the state across the brief and detail swaps.
    val viewModel: HomeViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Each HomeSideEffect type maps to exactly one action here: a screen navigation, or finishing
    // the activity.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is HomeSideEffect.OpenDeviceInfoScreen -> navigator.navigate(AppDestinations.systemInfo())
            is HomeSideEffect.OpenAppPermissionsScreen -> {
                // The category the view model put in the side effect is passed on as the
                // destination argument, so the permissions screen opens focused on that step.
                navigator.navigate(
                    AppDestinations.packagePermissions(
                        categoryToCheck = sideEffect.categoryToCheck
                    )
                )
            }

            is HomeSideEffect.OpenDownloadsScanner -> navigator.navigate(AppDestinations.downloadsFinder())
            is HomeSideEffect.OpenNetworkSecurityScreen -> navigator.navigate(AppDestinations.networkSafety())
            HomeSideEffect.OpenRecommendationScreen -> navigator.navigate(AppDestinations.recommendation)
            is HomeSideEffect.ExitApp -> context.getActivity()?.finish()
        }
    }
    // The transition is picked from uiState.viewMode, which holds the new mode when the swap runs.
    // Entering Detail slides from the right, and returning to Brief slides from the left.
    AnimatedContent(
        targetState = uiState.viewMode,
        transitionSpec = {
            when (uiState.viewMode) {
                is HomeActionsViewMode.Brief -> slideHorizontallyFromLeftAnimation
                is HomeActionsViewMode.Detail -> slideHorizontallyFromRightAnimation
            }
        },
        label = "HomeScreen"
    ) { viewMode: HomeActionsViewMode ->
        when (viewMode) {
            is HomeActionsViewMode.Brief -> HomeScreenBriefContent(
                uiState,
                viewModel::processUiEvent
            )

            is HomeActionsViewMode.Detail -> HomeScreenDetailsContent(
                uiState,
                viewModel::processUiEvent
            )
        }
    }
    // The three permission-style dialogs are checked one by one, so two or more flags set together
    // compose two or more dialogs at once.
    if (uiState.isNeedRequestNotificationsPermission) {
        AppDialog(
            dialogType = DialogType.NotificationPermission,
            onAccept = { viewModel.processUiEvent(HomeUiEvent.NotificationsPermissionDialogAccept) },
            onDismiss = { viewModel.processUiEvent(HomeUiEvent.NotificationsPermissionDialogDismiss) }
        )
    }
    if (uiState.isNeedRequestStoragePermission) {
        AppDialog(
            dialogType = DialogType.StoragePermission,
            onAccept = { viewModel.processUiEvent(HomeUiEvent.StoragePermissionDialogAccept) },
            onDismiss = { viewModel.processUiEvent(HomeUiEvent.StoragePermissionDialogDismiss) }
        )
    }
    if (uiState.isNeedShowNeverSleepDialog) {
        AppDialog(
            dialogType = DialogType.SamsungAddToNeverSleep,
            onAccept = { viewModel.processUiEvent(HomeUiEvent.DialogNeverSleepClickAccept) },
            onDismiss = { viewModel.processUiEvent(HomeUiEvent.DialogNeverSleepClickDismiss) }
        )
    }
    // This dialog stays hidden while the never-sleep dialog is up. Once that one clears, it fades
    // in after a 500 ms delay, so the two never appear together.
    AnimatedVisibility(
        visible = uiState.isNeedShowAllCompletedDialog && !uiState.isNeedShowNeverSleepDialog,
        enter = fadeIn(tween(delayMillis = 500)),
        exit = fadeOut(),
    ) {
        AllActionsCompletedDialog(
            onClickExit = { viewModel.processUiEvent(HomeUiEvent.AllCompletedDialogClickExit) },
            onDismiss = { viewModel.processUiEvent(HomeUiEvent.AllCompletedDialogDismiss) }
        )
    }
}

/**
 * Lists the device status header and one card per action group. A card click sends
 * ActionBriefInfoCardClick with that group, and the view model can then switch to Detail mode.
 */
@Composable
internal fun HomeScreenBriefContent(
    uiState: HomeUiState,
    onUiEvent: (HomeUiEvent) -> Unit
) {
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars
    ) { innerPaddings: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .systemNavBarColor(appColors().emphasisHigh)
                .padding(innerPaddings),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item(key = "DeviceStatus") {
                DeviceStatus(
                    deviceHealthPercent = uiState.deviceHealthPercent,
                    deviceName = uiState.deviceName,
                    androidVersion = uiState.androidVersion,
                )
            }
            // Keys are built from the position, so a card's key follows its index rather than its
            // group if the action list is reordered.
            itemsIndexed(
                items = uiState.actions,
                key = { index, _ -> "ActionBriefCard$index" },
            ) { index: Int, action: CategoryGroupInfo ->
                ActionBriefCard(
                    categoryGroupInfo = action,
                    onClick = { onUiEvent(HomeUiEvent.ActionBriefInfoCardClick(action)) },
                    modifier = Modifier.applyIf(index == 0) { padding(bottom = 18.dp) }
                )
            }
        }
    }
}

@Preview
@Composable
private fun HomeScreenBriefPreview() {
    // The preview uses fixed sample state and a no-op event handler, so clicks do nothing.
    MonitoringToolsTheme { HomeScreenBriefContent(uiState = homePreviewBriefUiState, {}) }
}

/**
 * Precondition: uiState.viewMode must be Detail, or the cast below throws. uiState.actions must
 * also hold a group whose categorySet equals that mode's actionType, or first() throws
 * NoSuchElementException.
 */
@Composable
fun HomeScreenDetailsContent(
    uiState: HomeUiState,
    onUiEvent: (HomeUiEvent) -> Unit
) {
    // remember has no key, so actionType is read once when this content enters composition. Later
    // changes to viewMode do not update it while the content stays composed.
    val actionType = remember {
        (uiState.viewMode as HomeActionsViewMode.Detail).actionType
    }
    // The system back gesture sends the same DetailsBackClick as the top bar arrow, so the view
    // model decides how to leave Detail. Brief content registers no handler, so back there falls
    // through to the default behaviour.
    BackHandler {
        onUiEvent(HomeUiEvent.DetailsBackClick)
    }
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(actionType.title),
                navigationIcon = {
                    IconButton(onClick = { onUiEvent(HomeUiEvent.DetailsBackClick) }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        contentWindowInsets = WindowInsets.statusBars
    ) { innerPaddings: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPaddings)
                .systemNavBarColor(appColors().emphasisHigh),
            contentPadding = PaddingValues(24.dp),
        ) {
            // The matching group's completedSubActions decides every step's status below.
            val action = uiState.actions.first { action ->
                action.categorySet == actionType
            }
            // Inside this item lambda, actionType names the single CategoryToCheck step and
            // shadows the CategorySet captured above.
            itemsIndexed(
                items = actionType.actions,
                key = { index, _ -> "ActionBriefCard$index" },
            ) { index: Int, actionType: CategoryToCheck ->
                // Steps before the completed count are done, the next one is open, later ones stay locked.
                val status = when {
                    // With completedSubActions = 2, indices 0 and 1 are COMPLETED, index 2 is
                    // AVAILABLE and indices 3 and up are LOCKED. If the count is at least the
                    // number of steps, every step is COMPLETED and none is AVAILABLE.
                    index > action.completedSubActions -> {
                        CategoryGroupInfoStatus.LOCKED
                    }

                    index < action.completedSubActions -> {
                        CategoryGroupInfoStatus.COMPLETED
                    }

                    else -> CategoryGroupInfoStatus.AVAILABLE
                }
                // The click sends the step whatever its status, so blocking locked or completed
                // steps is left to ActionDetailsCard or the view model.
                ActionDetailsCard(
                    categoryToCheck = actionType,
                    status = status,
                    onActionClick = {
                        onUiEvent(HomeUiEvent.ActionDetailsInfoCardClick(actionType))
                    }
                )
                // A divider follows every step, the last one included, with 24 dp above and below.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 24.dp),
                    color = appColors().extraButtons
                )
            }
        }
    }
}

@Preview
@Composable
private fun HomeScreenDetailsPreview() {
    MonitoringToolsTheme {
        // The copy changes only viewMode. The sample state must therefore already contain an
        // AppPermissions group for first() to succeed.
        HomeScreenDetailsContent(
            uiState = homePreviewBriefUiState.copy(
                viewMode = HomeActionsViewMode.Detail(CategorySet.AppPermissions)
            ),
            onUiEvent = {}
        )
    }
}
