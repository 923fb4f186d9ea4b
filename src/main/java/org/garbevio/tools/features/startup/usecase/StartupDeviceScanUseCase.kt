/*
 * Runs the first simulated device scan on the startup screen and then sends the user to the home
 * screen. The caller passes a reducer that applies state transforms and a callback that emits side
 * effects. Progress for each scan target goes through the reducer into that target's own field of
 * StartupUiState. After every target finishes, an interstitial is shown, the actions state is
 * refreshed, and only then is OpenHomeScreen sent through the callback.
 */
package org.garbevio.tools.features.startup.usecase

import java.util.concurrent.TimeUnit
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.startup.model.StartupFirstScanTarget
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupDeviceScanUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val adsManager: AdsManager,
    private val actionsRepository: ActionsRepository,
) {

    /**
     * Suspends until the whole sequence of scan, ad and navigation has finished, because each
     * progress job is joined in turn.
     */
    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.FirstSystemCheckScreen.Show)

        // The configured total is split evenly across the targets using whole-number division. For
        // example, 10 s over four targets gives 10000 / 4 = 2500 ms each.
        val singleStepTime = TimeUnit.SECONDS.toMillis(remoteConfig.initialDeviceScanTimeSeconds).div(
            StartupFirstScanTarget.entries.size
        )

        // Targets run in enum declaration order, and each join finishes one bar before the next
        // starts, so the whole scan lasts about the configured time.
        for (scanTarget in StartupFirstScanTarget.entries) {

            when (scanTarget) {
                // Each branch copies the state and changes only its own progress field, so bars
                // that have already finished keep their values.
                StartupFirstScanTarget.NETWORK -> simulateProgress(
                    timeMillis = singleStepTime ,
                    onProgress = { progress ->
                        reducer { copy(networkScanProgress = progress) }
                    }
                ).join()

                StartupFirstScanTarget.SETTINGS  -> simulateProgress(
                    timeMillis = singleStepTime ,
                    onProgress = { progress ->
                        reducer { copy(settingsScanProgress = progress) }
                    }
                ).join()

                StartupFirstScanTarget.STORAGE  -> simulateProgress(
                    timeMillis = singleStepTime ,
                    onProgress = { progress ->
                        reducer { copy(storageScanProgress = progress) }
                    }
                ).join()

                StartupFirstScanTarget.SECURITY  -> simulateProgress(
                    timeMillis = singleStepTime ,
                    onProgress = { progress ->
                        reducer { copy(securityScanProgress = progress) }
                    }
                ).join()
            }
        }

        // Reached only after the last join returns, so the ad is shown after the full scan.
        adsManager.showInterstitial(InterstitialPlace.FIRST_DEVICE_SCAN_SCREEN)

        actionsRepository.updateActionsState()

        // Navigation is requested last, after the ad call and the actions refresh have returned.
        uiCallback { StartupSideEffect.OpenHomeScreen }

    }

}
