package org.garbevio.tools.features.startup.composable

import androidx.compose.runtime.Composable

/**
 * onAccept does nothing, so accepting consent here has no effect.
 */
private val ConsentContentPreview = @Composable {
    ConsentContent(onAccept = {})
}
