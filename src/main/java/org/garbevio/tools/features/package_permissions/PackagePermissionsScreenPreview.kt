/*
 * Previews the package permissions screen content in the app theme with sample state and a handler
 * that does nothing.
 */
package org.garbevio.tools.features.package_permissions

import androidx.compose.runtime.Composable
import org.garbevio.tools.features.package_permissions.model.previewPackagePermissionsUiState

@ComponentPreview
@Composable
private fun PackagePermissionsScreenPreview() {
    AppTheme {
        PackagePermissionsScreenContent(
            state = previewPackagePermissionsUiState,
            handle = {

            }
        )
    }
}
