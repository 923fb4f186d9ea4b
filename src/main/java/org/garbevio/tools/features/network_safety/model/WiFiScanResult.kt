/*
 * Groups the results of three checks: connection, SSL and DNS. Each default pairs its own detail
 * with status SCAN, so a fresh result has every check at SCAN.
 */
package org.garbevio.tools.features.network_safety.model

data class WiFiScanResult(
    val connectStatus: WiFiParamInfo = WiFiParamInfo(details = WifiParamScanInfo.Connection, status = WifiParamScanStatus.SCAN),
    val sslStatus: WiFiParamInfo = WiFiParamInfo(details = WifiParamScanInfo.SSL, status = WifiParamScanStatus.SCAN),
    val dnsStatus: WiFiParamInfo = WiFiParamInfo(details = WifiParamScanInfo.DNS, status = WifiParamScanStatus.SCAN),
)
