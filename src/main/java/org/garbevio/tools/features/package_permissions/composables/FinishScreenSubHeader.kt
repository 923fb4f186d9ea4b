/*
 * Renders the completion block of the finish screen as a vertical stack with 10 dp gaps. It shows
 * a full-width image, a fixed subtitle, and a description whose string resource comes from the
 * PermissionCategory passed in. The caller's modifier applies only to the Column. The preview
 * renders the Network category inside the app theme.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

@Composable
fun FinishScreenSubHeader(
    actionType: PermissionCategory,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A null contentDescription marks the image as decorative for accessibility. FillHeight
        // scales it to match the height of its bounds while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.finish_screen_done),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )

        Text(
            text = stringResource(R.string.app_using_finish_screen_subtitle),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.bodyLarge
        )

        // Each category supplies its own finishedDescription resource id. Copying headlineSmall
        // keeps its other attributes and overrides only the font size to 13 sp.
        Text(
            text = stringResource(actionType.finishedDescription),
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 13.sp)
        )
    }
}

@Preview
@Composable
private fun FinishScreenHeaderPreview() {
    MonitoringToolsTheme {
        FinishScreenSubHeader(
            PermissionCategory.Network
        )
    }
}
