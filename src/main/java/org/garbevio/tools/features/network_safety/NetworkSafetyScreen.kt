/*
 * Shows the network safety scan flow as a Compose screen that renders whatever step the view
 * model's state holds. The entry composable gets the view model from Koin, collects its state and
 * reacts to its one-off side effects by navigating. The stateless content composable turns state
 * into UI and sends every user action back through a single event callback. Back presses, from the
 * system or the top bar, are turned into events first, so the view model decides when the screen
 * is left.
 */
package org.garbevio.tools.features.network_safety

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.activity.compose.BackHandler
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.garbevio.tools.R
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.AppTopBar
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.network_safety.composables.ScanResultScreen
import org.garbevio.tools.features.network_safety.composables.ScanScreen
import org.garbevio.tools.features.network_safety.model.NetworkSafetyScanStep
import org.garbevio.tools.features.network_safety.model.NetworkSafetySideEffect
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiEvent
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiState

@Composable
fun NetworkSafetyScreen(
    navigator: DestinationsNavigator,
    isFromRecommendation: Boolean = false,
    isOpenedFromDeepLink: Boolean = false
) {
    // parametersOf passes both flags by position, so the view model's Koin definition must read
    // them in this same order.
    val viewmodel = koinViewModel<NetworkSafetyViewModel>(
        key = null,
        parameters = {
            parametersOf(isFromRecommendation, isOpenedFromDeepLink)
        }
    )
    val state by viewmodel.uiState.collectAsState()

    // Back is the only side effect; the view model emits it and this composable picks the
    // navigation target.
    viewmodel.collectSideEffect { side ->
        when (side) {
            NetworkSafetySideEffect.Back -> {
                when {
                    // A deep link may start with no previous screen to return to, so it goes home
                    // and pops startup inclusively, leaving home as the root.
                    isOpenedFromDeepLink -> navigator.navigate(AppDestinations.home) {
                        // Clear the back stack up to and including the startup destination
                        popUpTo(AppDestinations.startup) { inclusive = true }
                    }

                    else -> navigator.navigateUp()
                }
            }

        }
    }

    // The method reference keeps the content free of view model types, so it can be previewed with
    // plain state.
    NetworkSafetyScreenContent(state, viewmodel::processUiEvent)
}

@Composable
internal fun NetworkSafetyScreenContent(
    uiState: NetworkSafetyUiState,
    onUiEvent: (NetworkSafetyUiEvent) -> Unit
) {
    // The handler is always enabled, so system back is consumed in every step; only in RESULT does
    // it become an event, and in SCAN it does nothing.
    BackHandler { if (uiState.step == NetworkSafetyScanStep.RESULT) onUiEvent(NetworkSafetyUiEvent.Back) }

    Scaffold(
        topBar = {
            if (uiState.isNeedShowAppBar) AppTopBar(
                title = stringResource(R.string.web_safety_screen_title),
                navigationIcon = {
                    IconButton(onClick = { onUiEvent(NetworkSafetyUiEvent.Back) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                }
            )
        },
        contentWindowInsets = when {
            // With no app bar, zero insets let the content reach the top edge behind the status
            // bar.
            uiState.isNeedShowAppBar -> WindowInsets.statusBars
            else -> WindowInsets(0)
        }
    ) {
        // Scaffold padding goes to each step; any step other than SCAN or RESULT leaves the body
        // empty.
        when (uiState.step) {
            NetworkSafetyScanStep.SCAN -> ScanScreen(
                uiState.scanResult,
                Modifier.padding(it)
            )

            // Continue is only forwarded as an event; the next step comes from the view model's
            // processUiEvent.
            NetworkSafetyScanStep.RESULT -> ScanResultScreen(
                uiState.scanResult,
                { onUiEvent(NetworkSafetyUiEvent.OnContinueClick) },
                Modifier.padding(it)
            )

            else -> {}
        }
    }
}

@Composable
@Preview
private fun NetworkSafetyScreenContentPreview() {
    MonitoringToolsTheme {

    }
}
