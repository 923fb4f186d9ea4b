/*
 * Carries one ad impression's revenue in micros with its placement, network, precision and
 * currency.
 */
package org.garbevio.tools.core.ads.model

data class UACRevenue(
    val sourceType: UACRevenueType,
    val placementId: String,
    val placementName: String,
    val adUnitId: String,
    val platformName: String,
    val valueMicros: Long,
    val precision: String,
    val currency: String,
)
