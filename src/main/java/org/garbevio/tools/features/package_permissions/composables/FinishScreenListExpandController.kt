/*
 * Draws the header row above a collapsible list of other permissions: a title on the left, and a
 * show link with an arrow on the right. It keeps no expansion state. The caller passes isExpanded
 * and flips it in onExpandClick, and this composable only animates the arrow to match.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun FinishScreenListExpandController(
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The angle animates toward 180 when expanded and back to 0 when collapsed, turning the down
    // arrow to point up. If the state changes mid-animation, the animation continues from the
    // current angle.
    val rotateDegree by animateFloatAsState(
        targetValue = if (isExpanded) 180F else 0F,
        label = "FinishScreenListExpandRotateDegree"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take the free width, which keeps the link at the end of the
        // row.
        Text(
            text = stringResource(R.string.app_using_finish_screen_other_permissions),
            modifier = Modifier.weight(1f),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.bodyLarge
        )
        // Only this inner row is clickable, so taps on the title do nothing. The link text is the
        // same in both states, and only the arrow shows which state is active.
        Row(
            modifier = Modifier.clickable { onExpandClick() },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.app_using_finish_screen_other_permissions_show),
                color = appColors().primary,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
            // The arrow is scaled up by 20% and then rotated about its center by the animated
            // angle.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.scale(1.2f).rotate(rotateDegree),
                tint = appColors().primary
            )
        }
    }
}

@Preview
@Composable
private fun FinishScreenListExpandControllerPreview() {
    MonitoringToolsTheme {
        FinishScreenListExpandController(
            isExpanded = false,
            onExpandClick = {}
        )
    }
}
