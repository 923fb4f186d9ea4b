/*
 * Immutable state for the startup flow: which screen is shown, whether the notification permission
 * request and the network-warning and never-sleep dialogs are pending, and separate progress
 * counters for loading and each scan.
 */
package org.garbevio.tools.features.startup.model

data class StartupUiState(
    val screen: StartupCurrentScreen = StartupCurrentScreen.SPLASH,
    val isNeedRequestNotificationsPermission: Boolean = false,
    val isNeedShowNetworkWarningDialog: Boolean = false,
    val isNeedShowNeverSleepDialog: Boolean = false,
    val loadingProgress: Int = 0,
    val networkScanProgress: Int = 0,
    val settingsScanProgress: Int = 0,
    val storageScanProgress: Int = 0,
    val securityScanProgress: Int = 0,
)
