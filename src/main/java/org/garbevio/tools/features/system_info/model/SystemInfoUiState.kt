/*
 * Holds the whole screen state as one immutable snapshot; its defaults describe the start of
 * loading, with progress zero and all lists empty.
 */
package org.garbevio.tools.features.system_info.model

data class SystemInfoUiState(
    val isLoading: Boolean = true,
    val loadingProgress: Int = 0,
    val systemSettings: List<SystemInfoSystemSetting> = emptyList(),
    val systemProperties: List<SystemStatusProperty> = emptyList(),
    val deviceBriefInfo: List<SystemInfoParameter> = emptyList(),
    val batteryBriefInfo: SystemInfoBatteryBriefInfo = SystemInfoBatteryBriefInfo(),
    val batteryInfo: List<SystemInfoBatteryInfo> = emptyList(),
)
