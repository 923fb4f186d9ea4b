package org.garbevio.tools.features.startup

import androidx.compose.runtime.Composable
import org.garbevio.tools.features.startup.model.StartupUiState

/**
 * Renders the screen content at loading progress 31 with an onEvent handler that ignores every event.
 */
private val StartupScreenPreview = @Composable {
    StartupScreenContent(
        StartupUiState(loadingProgress = 31),
        onEvent = {},
    )
}
