/*
 * Renders PackagesToCheck in the preview pane from the shared sample UI state.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.package_permissions.model.previewPackagePermissionsUiState

@Composable
@Preview(showBackground = true)
fun PackagesToCheckPreview() {
    // onUiEvent ignores every event, so interactions in the preview are not handled.
    PackagesToCheck(
        uiState = previewPackagePermissionsUiState,
        onUiEvent = {}
    )
}
