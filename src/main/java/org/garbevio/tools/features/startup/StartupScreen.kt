/*
 * Hosts the startup flow: a Koin-provided StartupViewModel supplies state and one-off side
 * effects, and this screen turns those effects into navigation or finishing the activity. All user
 * input, including system back, goes back to the model as a StartupUiEvent through processUiEvent.
 * The content layer only reads StartupUiState. Its screen field picks which page is animated in,
 * and two boolean flags lay the permission and never-sleep dialogs over whatever page is showing.
 */
package org.garbevio.tools.features.startup

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import org.koin.androidx.compose.koinViewModel
import org.garbevio.tools.core.extensions.getActivity
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.dialogs.AppDialog
import org.garbevio.tools.features.dialogs.model.DialogType
import org.garbevio.tools.features.startup.composable.ConsentContent
import org.garbevio.tools.features.startup.composable.DeviceScanContent
import org.garbevio.tools.features.startup.composable.LoadingContent
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiEvent
import org.garbevio.tools.features.startup.model.StartupUiState

@Composable
fun StartupScreen(
    navigator: DestinationsNavigator,
) {
    // The model is resolved through Koin rather than constructed here.
    val model = koinViewModel<StartupViewModel>()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // Effects are handled apart from uiState because they trigger navigation or closing rather
    // than drawing.
    model.collectSideEffect { effect ->
        when (effect) {
            StartupSideEffect.OpenHomeScreen -> {
                navigator.navigate(AppDestinations.home) {
                    // Removing the startup destination from the back stack, inclusive, means back
                    // from home cannot return to this screen.
                    popUpTo(AppDestinations.startup) { inclusive = true }
                }
            }

            StartupSideEffect.Back -> {
                // Navigate up on the NavController held by the navigator
                navigator.navigateUp()
            }

            StartupSideEffect.Exit -> {
                // getActivity may find no activity for this context, and the safe call then makes
                // Exit do nothing.
                val activity = context.getActivity()
                activity?.finish()
            }
        }
    }

    StartupScreenContent(
        uiState = uiState
    ) { model.processUiEvent(it) }
}

@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("InlinedApi")
@Composable
private fun StartupScreenContent(
    uiState: StartupUiState,
    onUiEvent: (StartupUiEvent) -> Unit
) {
    // Intercepts system back so each press reaches the model as an event instead of popping the
    // back stack directly.
    BackHandler { onUiEvent(StartupUiEvent.Back) }

    // slideInHorizontally { it } starts the new page one full width to the right while the old
    // page fades out.
    Scaffold { innerPaddings ->
        AnimatedContent(
            targetState = uiState.screen,
            modifier = Modifier.consumeWindowInsets(innerPaddings),
            transitionSpec = {
                slideInHorizontally { it } togetherWith fadeOut()
            },
            label = "StartupScreenContent"
        ) { screen ->
            when (screen) {
                // Any screen value not listed here renders nothing, leaving only the empty
                // scaffold.
                StartupCurrentScreen.SPLASH -> LoadingContent(uiState)
                StartupCurrentScreen.CONSENT -> ConsentContent(onUiEvent)
                StartupCurrentScreen.DEVICE_SCAN -> DeviceScanContent(uiState)
                else -> {/* Do-nothing */}
            }
        }
    }

    // Dialogs sit outside AnimatedContent, so they overlay any page, and both compose at once when
    // both flags are true.
    if (uiState.isNeedRequestNotificationsPermission) {
        AppDialog(
            dialogType = DialogType.NotificationPermission,
            onAccept = { onUiEvent(StartupUiEvent.NotificationsPermissionDialogAccept) },
            onDismiss = { onUiEvent(StartupUiEvent.NotificationsPermissionDialogDismiss) }
        )
    }

    if (uiState.isNeedShowNeverSleepDialog) {
        AppDialog(
            dialogType = DialogType.SamsungAddToNeverSleep,
            onAccept = { onUiEvent(StartupUiEvent.DialogNeverSleepClickAccept) },
            onDismiss = { onUiEvent(StartupUiEvent.DialogNeverSleepClickDismiss) }
        )
    }
}

@Preview
@Composable
private fun StartupScreenPreview() {
    // The preview draws only the empty theme, with no screen content.
    MonitoringToolsTheme {
    }
}
