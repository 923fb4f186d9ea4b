package org.garbevio.tools.features.startup.composable

import androidx.compose.runtime.Composable

/**
 * onUiEvent does nothing, so accepting consent here has no effect.
 */
private val ConsentContentPreview = @Composable {
    ConsentContent(onUiEvent = {})
}
