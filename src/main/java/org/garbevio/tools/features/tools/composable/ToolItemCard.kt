/*
 * Draws one tappable row for a ToolItem: its icon at left and, beside it, the title and
 * description, taken from the item's resource ids. A preview renders one card per ToolItem entry
 * inside the app theme.
 */
package org.garbevio.tools.features.tools.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.core.extensions.clickableWithoutRipple
import org.garbevio.tools.core.extensions.translucentOnPress
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.tools.model.ToolItem

@Composable
fun ToolItemCard(toolItem: ToolItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One interaction source is shared by clickableWithoutRipple and translucentOnPress, so the
    // press that triggers the click also drives the translucent feedback; remember keeps it across
    // recompositions.
    val source = remember { MutableInteractionSource() }
    // Modifier order matters: click and press handling come before background and padding, so the
    // whole rounded surface, including the 16dp padding, is the touch target.
    Row(
        modifier = modifier.clickableWithoutRipple(
            source
        ) { onClick() }.translucentOnPress(source).background(
            appColors().surface,
            RoundedCornerShape(10.dp)
        ).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint Unspecified keeps the drawable's own colors; the title string doubles as the
        // content description.
        Icon(
            painter = painterResource(toolItem.icon),
            contentDescription = stringResource(toolItem.title),
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )
        // Weight 1f lets the text column take the space left after the 40dp icon and the 14dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(toolItem.title),
                color = appColors().emphasisHigh,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            // Unlike the title, the description sets no overflow, so text past one line is clipped
            // rather than ended with an ellipsis.
            Text(
                text = stringResource(toolItem.description),
                color = appColors().emphasisMedium,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

@Preview
@Composable
private fun ToolItemCardPreview() {
    MonitoringToolsTheme {
        Column(
            Modifier.background(appColors().background, shape = RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty click lambda is enough here because the preview only shows layout.
            ToolItem.entries.forEach { ToolItemCard(it, {}) }
        }
    }
}
