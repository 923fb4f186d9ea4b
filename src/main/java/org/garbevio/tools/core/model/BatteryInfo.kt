/*
 * Groups battery readings and charging details into one value-compared immutable object.
 */
package org.garbevio.tools.core.model

data class BatteryInfo(
    val level: Int,
    val temperature: Float,
    val voltage: Float,
    val power: Int,
    val capacity: Int,
    val health: Int,
    val type: String,
    val fullChargeTime: String
)
