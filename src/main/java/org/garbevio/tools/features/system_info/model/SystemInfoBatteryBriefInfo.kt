/*
 * Battery summary of level, temperature and condition, zero or empty by default.
 */
package org.garbevio.tools.features.system_info.model

data class SystemInfoBatteryBriefInfo(
    val level: Int = 0,
    val temperature: Float = 0f,
    val condition: String = "",
)
