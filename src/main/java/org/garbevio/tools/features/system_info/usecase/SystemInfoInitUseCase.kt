/*
 * Loads the system info screen's data on the IO context while a timed progress animation runs,
 * then shows an interstitial, logs events, refreshes actions state and publishes the results. The
 * caller's reducer receives state-transforming lambdas, and both progress ticks and the final
 * loaded state flow through it. The final state is applied only after the fetches and the progress
 * job have both finished.
 */
package org.garbevio.tools.features.system_info.usecase

import java.util.concurrent.TimeUnit

import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.system_info.model.SystemInfoUiState

class SystemInfoInitUseCase(
    private val eventsManager: EventsManager,
    private val remoteConfig: RemoteConfig,
    private val getSystemSettingsUseCase: SystemInfoGetSystemSettingsUseCase,
    private val getSystemPropertiesUseCase: SystemInfoGetSystemPropertiesUseCase,
    private val getDeviceBriefInfoUseCase: SystemInfoGetDeviceBriefInfoUseCase,
    private val getBatteryBriefInfoUseCase: SystemInfoGetBatteryBriefInfoUseCase,
    private val getBatteryInfoUseCase: SystemInfoGetBatteryInfoUseCase,
    private val adsManager: AdsManager,
    private val actionsRepository: ActionsRepository
) {

    suspend operator fun invoke(
        isOpenedFromTools: Boolean,
        reducer: (reducer: SystemInfoUiState.() -> SystemInfoUiState) -> Unit
    ) {
        withIoContext {
            eventsManager.addEvent(Event.SystemInfoScreen.Load)
            // The job's length comes from remoteConfig.featureLoadTimeSeconds converted to
            // milliseconds, so 3 seconds gives 3000 ms; each tick changes only loadingProgress.
            val fakeProgressJob = simulateProgress(
                timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
                onProgress = { progress ->
                    reducer {
                        copy(loadingProgress = progress)
                    }
                }
            )
            val systemSettings = getSystemSettingsUseCase()
            val systemProperties = getSystemPropertiesUseCase()
            val deviceBriefInfo = getDeviceBriefInfoUseCase()
            val batteryBriefInfo = getBatteryBriefInfoUseCase()
            val batteryInfo = getBatteryInfoUseCase()
            // Joining makes the screen wait the full progress duration even if the five fetches
            // finish sooner; if they take longer, join returns at once.
            fakeProgressJob.join()

            adsManager.showInterstitial(InterstitialPlace.DEVICE_INFO_LOAD_SCREEN)
            // Load is logged on every call, but Show only when the screen was not opened from
            // tools.
            if (!isOpenedFromTools) eventsManager.addEvent(Event.SystemInfoScreen.Show)
            actionsRepository.updateActionsState()

            // One reducer call clears isLoading and sets all five results together, so the UI
            // never shows a partly loaded state.
            reducer {
                copy(
                    isLoading = false,
                    systemSettings = systemSettings,
                    systemProperties = systemProperties,
                    deviceBriefInfo = deviceBriefInfo,
                    batteryBriefInfo = batteryBriefInfo,
                    batteryInfo = batteryInfo
                )
            }
        }
    }
}
