/*
 * Screen state whose defaults start at the SCAN step, with every check at SCAN and no app bar.
 */
package org.garbevio.tools.features.network_safety.model

data class NetworkSafetyUiState(
    val step: NetworkSafetyScanStep = NetworkSafetyScanStep.SCAN,
    val scanResult: WiFiScanResult = WiFiScanResult(),
    val isNeedShowAppBar: Boolean = false
)
