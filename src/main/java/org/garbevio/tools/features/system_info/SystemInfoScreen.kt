/*
 * Shows the device's system settings, system properties and model information, with a back arrow
 * and a continue button. SystemInfoScreen gets its view model from Koin, shows a loading screen
 * until the state is ready and then renders the stateless SystemInfoScreenContent. Taps on the
 * back arrow or continue button become UI events sent to the view model. Navigation happens only
 * when the view model replies with a side effect, and where it goes depends on whether the screen
 * was opened from a deep link.
 */
package org.garbevio.tools.features.system_info

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import org.garbevio.tools.R
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.AppTopBar
import org.garbevio.tools.core.ui.composable.LazyColumnWithActionButton
import org.garbevio.tools.core.ui.composable.LoadingScreen
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.system_info.composables.DeviceModelInfo
import org.garbevio.tools.features.system_info.composables.SystemParamsStatus
import org.garbevio.tools.features.system_info.composables.SystemPropertiesStatus
import org.garbevio.tools.features.system_info.model.SystemInfoSideEffect
import org.garbevio.tools.features.system_info.model.SystemInfoUiEvent
import org.garbevio.tools.features.system_info.model.SystemInfoUiState

/**
 * Entry screen that wires the view model, side-effect navigation and the loading or content
 * switch; the two flags change the view model's setup and the back route.
 */
@Composable
fun SystemInfoScreen(
    navigator: DestinationsNavigator,
    isOpenedFromTools: Boolean = false,
    isOpenedFromDeepLink: Boolean = false,
) {
    // Both flags are Booleans, so Koin's definition must read these parameters in this same order.
    // They are read only when the view model is first created, not on later recompositions.
    val viewModel: SystemInfoViewModel = koinViewModel {
        parametersOf(isOpenedFromTools, isOpenedFromDeepLink)
    }
    // Each new state from the view model triggers a recomposition of this screen.
    val uiState: SystemInfoUiState by viewModel.uiState.collectAsState()

    viewModel.collectSideEffect { sideEffect: SystemInfoSideEffect ->
        when (sideEffect) {
            // Back and Continue lead to the same navigation, so the continue button ends this
            // screen just as the back arrow does.
            SystemInfoSideEffect.Back,
            SystemInfoSideEffect.Continue,
            -> {
                // From a deep link there is nothing to go back to: open home and drop startup from the back stack
                if (isOpenedFromDeepLink)
                    // With inclusive set, startup and every entry above it are removed, so
                    // pressing back from home cannot return here.
                    navigator.navigate(AppDestinations.home) {
                        popUpTo(AppDestinations.startup) { inclusive = true }
                    }
                else
                    navigator.navigateUp()
            }
        }
    }

    // While loading, the progress value from the state drives the loading screen; the content is
    // composed only once loading is false.
    if (uiState.isLoading) {
        LoadingScreen(
            image = R.drawable.loading_screen_system_info,
            progress = uiState.loadingProgress
        )
    } else {
        // The screen passes events to the view model and never navigates by itself.
        SystemInfoScreenContent(
            uiState = uiState,
            onUiEvent = viewModel::processUiEvent
        )
    }
}

/**
 * Stateless layout: it only reads the given state and reports taps through onUiEvent, so previews
 * can use it.
 */
@Composable
private fun SystemInfoScreenContent(
    uiState: SystemInfoUiState,
    onUiEvent: (SystemInfoUiEvent) -> Unit,
) {
    // Only the status-bar insets are applied, so the padding passed to the list covers the top bar
    // and the status bar.
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.system_status_screen_title),
                navigationIcon = {
                    IconButton(onClick = { onUiEvent(SystemInfoUiEvent.Back) }, content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back Icon"
                        )
                    })
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues: PaddingValues ->
        LazyColumnWithActionButton(
            actionButtonText = stringResource(R.string.system_status_screen_continue),
            onActionButtonClick = { onUiEvent(SystemInfoUiEvent.Continue) },
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(36.dp)
        ) {
            // The three sections appear in this fixed order, spaced 36 dp apart by the list's
            // arrangement.
            item {
                SystemParamsStatus(
                    settings = uiState.systemSettings,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                )
            }
            item {
                SystemPropertiesStatus(
                    properties = uiState.systemProperties,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                )
            }
            item {
                DeviceModelInfo(
                    deviceModelInfo = uiState.deviceBriefInfo,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

@Preview
@Composable
private fun SystemInfoScreenPreview() {
    MonitoringToolsTheme {
        // Default state with a no-op event handler, so the preview needs no view model or Koin.
        val mockedUiState = SystemInfoUiState()
        SystemInfoScreenContent(mockedUiState) { }
    }
}
