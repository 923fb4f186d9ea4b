package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

@Preview(showBackground = true)
@Composable
fun FinishScreenSubHeaderPreview() {
    // Shows only the Camera category; change actionType to preview another PermissionCategory.
    FinishScreenSubHeader(actionType = PermissionCategory.Camera)
}
