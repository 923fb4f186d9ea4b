package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun FinishScreenListExpandControllerPreview() {
    // Fixed at true; with a no-op onExpandClick, the preview never toggles.
    FinishScreenListExpandController(true, onExpandClick = {})
}
