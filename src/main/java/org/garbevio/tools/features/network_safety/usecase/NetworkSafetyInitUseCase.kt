/*
 * Runs a timed, three-stage network safety scan and pushes each stage's outcome to the caller
 * through a reducer, inside an IO context. Each stage waits the same remote-configured delay, then
 * sets one scan item's status, in order: connection, SSL, DNS. Before the last stage an
 * interstitial ad is requested, and the final update also moves the screen to the result step.
 * Load and show analytics events bracket the whole sequence.
 */
package org.garbevio.tools.features.network_safety.usecase

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.features.network_safety.model.NetworkSafetyScanStep
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiState
import org.garbevio.tools.features.network_safety.model.WifiParamScanStatus

class NetworkSafetyInitUseCase(
    private val eventsManager: EventsManager,
    private val remoteConfig: RemoteConfig,
    private val networkInfoProvider: NetworkInfoProvider,
    private val adsManager: AdsManager,
) {
    /**
     * Every scan item gets its verdict from this one check, GOOD when Wi-Fi is enabled and BAD
     * otherwise, and it is read afresh at each stage, so toggling Wi-Fi mid-scan can give mixed
     * results.
     */
    private fun getScanStatus() = when {
        networkInfoProvider.isWiFiEnabled() -> WifiParamScanStatus.GOOD
        else -> WifiParamScanStatus.BAD
    }

    /**
     * The caller gets a state transform rather than a new state, so each update applies to
     * whatever state it currently holds and changes only one nested status.
     */
    suspend operator fun invoke(
        reducer: ((NetworkSafetyUiState) -> NetworkSafetyUiState) -> Unit,
    ) = withIoContext {
        eventsManager.addEvent(Event.NetworkSafetyScreen.Load)
        // The same per-item delay is used for every scan step
        val scanDelayMillis = TimeUnit.SECONDS.toMillis(remoteConfig.wifiItemScanSeconds)
        delay(scanDelayMillis)
        reducer {
            it.copy(
                scanResult = it.scanResult.copy(
                    connectStatus = it.scanResult.connectStatus.copy(
                        status = getScanStatus()
                    )
                )
            )
        }
        delay(scanDelayMillis)
        reducer {
            it.copy(
                scanResult = it.scanResult.copy(
                    sslStatus = it.scanResult.sslStatus.copy(
                        status = getScanStatus()
                    )
                )
            )
        }
        delay(scanDelayMillis)
        // The interstitial is requested before the final reducer, so the RESULT step and the
        // isNeedShowAppBar flag are set only after this call returns.
        adsManager.showInterstitial(
            InterstitialPlace.NETWORK_SECURITY_LOAD_SCREEN
        )
        reducer {
            it.copy(
                step = NetworkSafetyScanStep.RESULT,
                scanResult = it
                    .scanResult
                    .copy(dnsStatus = it.scanResult.dnsStatus.copy(status = getScanStatus())),
                isNeedShowAppBar = true
            )
        }
        // Logged only after the result state has been pushed, so it is skipped if any earlier step
        // throws.
        eventsManager.addEvent(Event.NetworkSafetyScreen.Show)
    }

}
