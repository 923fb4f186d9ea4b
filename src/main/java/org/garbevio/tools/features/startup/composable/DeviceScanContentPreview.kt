/*
 * Renders the device scan content as a Compose preview, with the network, settings, storage and
 * security scan progress all set to 81.
 */
package org.garbevio.tools.features.startup.composable

import androidx.compose.runtime.Composable
import org.garbevio.tools.features.startup.model.StartupUiState

private val DeviceScanContentPreview = @Composable {
    // Only a sample state is passed here, with no event handler, unlike the consent and startup
    // previews.
    DeviceScanContent(
        StartupUiState(
            networkScanProgress = 81,
            settingsScanProgress = 81,
            storageScanProgress = 81,
            securityScanProgress = 81,
        ),
    )
}
