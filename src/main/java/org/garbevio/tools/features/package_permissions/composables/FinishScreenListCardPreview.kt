/*
 * Renders FinishScreenListCard in the Compose preview pane, filled with the shared sample package.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.package_permissions.model.previewPackageToCheck

@Composable
@Preview(showBackground = true)
fun FinishScreenListCardPreview() {
    // checkPermissions is a no-op, so taps in the preview do nothing.
    FinishScreenListCard(previewPackageToCheck, checkPermissions = {})
}
