/*
 * Pairs one scanned network parameter with its current scan status.
 */
package org.garbevio.tools.features.network_safety.model

data class WiFiParamInfo(
    val details: WifiParamScanInfo,
    val status: WifiParamScanStatus
)
