/*
 * Handles the skip action on the downloads finder. It moves the screen to the SAVE_CHANGES step
 * and starts a simulated progress bar whose values go through the reducer. It then records the
 * skip click, waits for the progress to finish, shows an interstitial and finally asks the UI to
 * open the rate screen.
 */
package org.garbevio.tools.features.downloads_finder.usecase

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

class DownloadsFinderSkipUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val actionsRepository: ActionsRepository,
    private val adsManager: AdsManager,
) {
    suspend operator fun invoke(
        isFromRecommendation: Boolean,
        isOpenedFromDeepLink: Boolean,
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
        uiCallback: (() -> DownloadsFinderSideEffect) -> Unit,
    ) = withIoContext {
        reducer {
            copy(
                step = DownloadsFinderStep.SAVE_CHANGES
            )
        }

        // The remote config duration is in seconds and is converted to milliseconds, so 3 seconds
        // gives 3000 ms. Each progress value is written into loadingProgress.
        val progressJob = simulateProgress(
            TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds)
        ) { progress ->
            reducer { copy(loadingProgress = progress) }
        }

        // Entries from a recommendation or a deep link send the click event and leave the actions
        // state untouched. Other entries add the event and update the actions state.
        if (isFromRecommendation || isOpenedFromDeepLink) {
            eventsManager.sendEvent(Event.DownloadsFinderScreen.ClickSkip)
        } else {
            eventsManager.addEvent(Event.DownloadsFinderScreen.ClickSkip)
            actionsRepository.updateActionsState()
        }

        // Joining here keeps the interstitial and the rate-screen side effect from appearing
        // before the simulated load time has run out.
        progressJob.join()
        adsManager.showInterstitial(InterstitialPlace.DOWNLOADS_SCANNER_SKIP)
        uiCallback { DownloadsFinderSideEffect.OpenRateScreen }
    }
}
