/*
 * Renders DeviceStatus with the health percentage, device name and Android version from
 * homePreviewBriefUiState, passed by position in that order.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.runtime.Composable
import org.garbevio.tools.features.home.model.homePreviewBriefUiState

internal object ComposableSingletonsDeviceStatusKt {
  val lambda1: @Composable () -> Unit =
    {
      DeviceStatus(
        homePreviewBriefUiState.deviceHealthPercent,
        homePreviewBriefUiState.deviceName,
        homePreviewBriefUiState.androidVersion,
      )
    }
}
