/*
 * Runs the downloads-finder flow on screen. A Koin-provided view model, built with the
 * recommendation and deep-link flags, exposes a UI state, and its step chooses between three
 * progress screens and the downloads list. User actions and back presses go to the view model as
 * UI events. Its one-off side effects drive navigation in the outer function, while the content
 * function only reads state and forwards events.
 */
package org.garbevio.tools.features.downloads_finder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.garbevio.tools.R
import org.garbevio.tools.core.navigation.AppDestinations
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.LoadingScreen
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.downloads_finder.composables.DownloadsList
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderSideEffect
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderStep
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiEvent
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

@Composable
fun DownloadsFinderScreen(
    navigator: DestinationsNavigator,
    isFromRecommendation: Boolean = false,
    isOpenedFromDeepLink: Boolean = false,
) {
    // The two flags are passed positionally, so their order must match how the view model's Koin
    // definition reads its parameters.
    val model: DownloadsFinderViewModel = koinViewModel { parametersOf(isFromRecommendation, isOpenedFromDeepLink) }
    val state by model.uiState.collectAsState()

    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            DownloadsFinderSideEffect.Back -> {
                // After a deep-link launch, back goes to home and removes everything up to and
                // including startup instead of just popping this screen.
                if (isOpenedFromDeepLink) {
                    navigator.navigate(AppDestinations.home) {
                        popUpTo(AppDestinations.startup) { inclusive = true }
                    }
                } else {
                    navigator.popBackStack()
                }
            }

            // Opening the rate screen also removes home and everything above it from the back
            // stack, so leaving the rate screen cannot return to this flow.
            DownloadsFinderSideEffect.OpenRateScreen -> navigator.navigate(AppDestinations.rateApp(true)) {
                popUpTo(AppDestinations.home) { inclusive = true }
            }
        }
    }

    DownloadsFinderScreenContent(state, model::processUiEvent)
}

@Composable
internal fun DownloadsFinderScreenContent(
    state: DownloadsFinderUiState,
    onUiEvent: (event: DownloadsFinderUiEvent) -> Unit,
) {
    // Back is forwarded only on the list step. On the SCAN, REMOVE_DOWNLOADS and SAVE_CHANGES
    // steps the handler still consumes the press and does nothing, so back is blocked while work
    // is in progress.
    BackHandler {
        when (state.step) {
            DownloadsFinderStep.DOWNLOADS_LIST -> onUiEvent(DownloadsFinderUiEvent.Back)
            else -> {}
        }
    }

    // Zero insets keep the Scaffold from adding system-bar padding. The loading screens apply its
    // padding values, but the list ignores them.
    Scaffold(contentWindowInsets = WindowInsets(0)) { paddingValues ->
        when (state.step) {
            // All three progress steps show the same state.loadingProgress and differ only in
            // image and title.
            DownloadsFinderStep.SCAN -> LoadingScreen(
                image = R.drawable.loading_screen_downloads_finder,
                progress = state.loadingProgress,
                title = R.string.downloads_finder_search_progress,
                modifier = Modifier.padding(paddingValues)
            )

            DownloadsFinderStep.REMOVE_DOWNLOADS -> LoadingScreen(
                image = R.drawable.loading_screen_remove_process,
                progress = state.loadingProgress,
                title = R.string.downloads_finder_delete_progress,
                modifier = Modifier.padding(paddingValues)
            )

            DownloadsFinderStep.SAVE_CHANGES -> LoadingScreen(
                image = R.drawable.loading_screen_save_process,
                progress = state.loadingProgress,
                title = R.string.downloads_finder_save_progress,
                modifier = Modifier.padding(paddingValues)
            )

            // Each list callback sends exactly one UI event, and ToggleFile carries the item the
            // list reports.
            DownloadsFinderStep.DOWNLOADS_LIST -> DownloadsList(
                downloadList = state.files,
                checkedFilesSize = state.checkedFilesSize,
                isAllChecked = state.isAllChecked,
                onContinueClick = { onUiEvent(DownloadsFinderUiEvent.Continue) },
                onSkipClick = { onUiEvent(DownloadsFinderUiEvent.Skip) },
                onDeleteClick = { onUiEvent(DownloadsFinderUiEvent.Delete) },
                onToggleAll = { onUiEvent(DownloadsFinderUiEvent.ToggleAll) },
                onToggleFile = { onUiEvent(DownloadsFinderUiEvent.ToggleFile(it)) },
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }
}

@Preview
@Composable
private fun DownloadsFinderScreenContentPreview() {
    // The preview renders only the empty theme, so none of this screen appears in it.
    MonitoringToolsTheme {}
}
