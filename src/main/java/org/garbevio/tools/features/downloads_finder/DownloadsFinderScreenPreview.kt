/*
 * Renders the screen content for the IDE preview with a default state and an event handler that
 * ignores every event.
 */
package org.garbevio.tools.features.downloads_finder

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

@Preview
@Composable
internal fun DownloadsFinderScreenPreview() {
    DownloadsFinderScreenContent(
        uiState = DownloadsFinderUiState(),
        eventProcessor = {}
    )
}
