/*
 * Renders FinishScreen in the preview pane from the shared sample UI state, with no real actions
 * wired.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.package_permissions.model.previewPackagePermissionsUiState

@Composable
@Preview(showBackground = true)
fun FinishScreenPreview() {
    // The list is collapsed and no uninstall is in progress; edit these two flags to preview the
    // other combinations, since both callbacks are no-ops.
    FinishScreen(
        state = previewPackagePermissionsUiState,
        monitoredPackagesListExpanded = false,
        uninstallingPackage = false,
        uninstall = {},
        checkPermissions = {}
    )
}
