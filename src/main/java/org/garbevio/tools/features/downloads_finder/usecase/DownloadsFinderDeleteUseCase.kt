/*
 * Deletes the files the user checked in the downloads list while a simulated progress bar runs,
 * then shows an interstitial ad and asks the UI to open the rate screen. UI state changes go
 * through the reducer, which takes a copy-transform of the state, and one-off actions go through
 * uiCallback. The deletions run while the progress job is active, and the call ends only after
 * that job finishes.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import java.io.File
import java.util.concurrent.TimeUnit
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderSideEffect
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderStep
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

class DownloadsFinderDeleteUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val adsManager: AdsManager,
    private val actionsRepository: ActionsRepository,
) {

    suspend operator fun invoke(
        isFromRecommendation: Boolean,
        isOpenedFromDeepLink: Boolean,
        state: DownloadsFinderUiState,
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
        uiCallback: ((() -> DownloadsFinderSideEffect)) -> Unit,
    ) = withIoContext {
        // Switching the step first lets the removal screen show progress from the start.
        reducer { copy(step = DownloadsFinderStep.REMOVE_DOWNLOADS) }

        // Progress is simulated over the configured load time
        val fakeProgressJob = simulateProgress(
            TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
        ) { progress -> reducer { copy(loadingProgress = progress) } }

        // Recommendation and deep-link entries use sendEvent, while regular entries use addEvent
        // and also refresh the actions state.
        if (isFromRecommendation || isOpenedFromDeepLink) {
            eventsManager.sendEvent(Event.DownloadsFinderScreen.ClickDelete)
        } else {
            eventsManager.addEvent(Event.DownloadsFinderScreen.ClickDelete)
            actionsRepository.updateActionsState()
        }

        // Only checked entries are touched. runCatching keeps an exception on one file from
        // stopping the rest, and the Boolean returned by File.delete is not checked.
        state.files.filter { it.isChecked }
            .forEach { file ->
                runCatching { File(file.fullPath).delete() }
            }

        // Waiting here means the ad and rate screen appear only after progress completes, even
        // when deleting finished sooner.
        fakeProgressJob.join()

        adsManager.showInterstitial(InterstitialPlace.DOWNLOADS_SCANNER_DELETE)

        // The side effect is passed as a lambda that builds it.
        uiCallback {
            DownloadsFinderSideEffect.OpenRateScreen
        }
    }
}
