/*
 * Renders PackageToCheckCard in the preview pane, filled with the shared sample package.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.package_permissions.model.previewPackageToCheck

@Composable
@Preview(showBackground = true)
fun PackageToCheckCardPreview() {
    // The click listener is a no-op, so clicking the card in the preview does nothing.
    PackageToCheckCard(
        selectedPackageToCheck = previewPackageToCheck,
        onClickListener = {}
    )
}
