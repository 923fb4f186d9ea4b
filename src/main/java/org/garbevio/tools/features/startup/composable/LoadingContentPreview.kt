package org.garbevio.tools.features.startup.composable

import androidx.compose.runtime.Composable
import org.garbevio.tools.features.startup.model.StartupUiState

/**
 * Uses loading progress 31, the same sample state as the full startup screen.
 */
private val LoadingContentPreview = @Composable {
    LoadingContent(StartupUiState(loadingProgress = 31))
}
