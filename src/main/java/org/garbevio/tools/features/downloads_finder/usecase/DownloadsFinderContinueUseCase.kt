/*
 * Runs the continue action of the downloads finder. It moves the UI state to the save-changes step
 * and animates loading progress over a remotely configured duration. It then reports the click,
 * shows an interstitial ad and asks the UI to open the rate screen. The reducer carries state
 * changes, including each progress value, while the callback carries the one-shot navigation.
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

class DownloadsFinderContinueUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val actionsRepository: ActionsRepository,
    private val adsManager: AdsManager
) {

    suspend operator fun invoke(
        isFromRecommendation: Boolean,
        isOpenedFromDeepLink: Boolean,
        reducer: StateReducer<DownloadsFinderUiState>,
        uiCallback: UiCallback<DownloadsFinderSideEffect>
    ) = withIoContext {
        reducer { copy(step = DownloadsFinderStep.SAVE_CHANGES) }

        // The duration is set in seconds by remote config, so a value of 3 becomes 3000 ms. The
        // progress job runs alongside the branch below.
        val progressJob = simulateProgress(
            timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds)
        ) { progress -> reducer { copy(loadingProgress = progress) } }

        when {
            // Recommendation and deep-link entries only send the event. The plain entry path adds
            // the event and also refreshes the actions state.
            isFromRecommendation -> {
                eventsManager.sendEvent(Event.DownloadsFinderScreen.ClickContinue)
            }

            isOpenedFromDeepLink -> {
                eventsManager.sendEvent(Event.DownloadsFinderScreen.ClickContinue)
            }

            else -> {
                eventsManager.addEvent(Event.DownloadsFinderScreen.ClickContinue)
                actionsRepository.updateActionsState()
            }
        }

        // Waits for the whole simulated load, so the ad and navigation never come before the
        // progress finishes, even if the work above returns early.
        progressJob.join()

        adsManager.showInterstitial(InterstitialPlace.DOWNLOADS_SCANNER_CONTINUE)

        // Navigation is emitted only after the interstitial call returns.
        uiCallback { DownloadsFinderSideEffect.OpenRateScreen }
    }
}
