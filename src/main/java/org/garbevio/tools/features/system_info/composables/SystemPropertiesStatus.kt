/*
 * Shows a vertical list of system status properties, each as an icon beside a text block and an
 * optional indicator. SystemPropertiesStatus stacks one SystemPropertyItem per entry with 36dp
 * gaps. Inside an item, title, description and value share one baseline. Below them, indicatorType
 * decides the indicator: PROGRESS passes indicatorValue to ProgressBarSegmented, NUMBER prints it
 * as large bold text, and any other type draws nothing. Title and description are string resource
 * ids, while propertyValue is shown as given.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.ui.composable.ProgressBarSegmented
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.system_info.model.IndicatorType
import org.garbevio.tools.features.system_info.model.SystemStatusProperty

@Composable
fun SystemPropertiesStatus(
    properties: List<SystemStatusProperty>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(36.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Entries render in list order; an empty list yields an empty Column.
        properties.forEach { property ->
            SystemPropertyItem(property)
        }
    }
}

@Composable
private fun SystemPropertyItem(
    property: SystemStatusProperty,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of a tint. The title string
        // doubles as the accessibility description.
        Icon(
            painter = painterResource(property.icon),
            contentDescription = stringResource(property.title),
            tint = Color.Unspecified
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Title, description and value on one baseline
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // weight(1f, fill = false) lets only the title shrink when the row runs out of
                // width, and it then ellipsizes on one line, while description and value keep
                // their full size. Because fill is false, a short title does not stretch to take
                // the spare space. All three texts use alignByBaseline so their different type
                // sizes share one baseline.
                Text(
                    text = stringResource(property.title),
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .alignByBaseline(),
                    color = appColors().emphasisHigh,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )

                // Description
                Text(
                    text = stringResource(property.description),
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisMedium,
                    style = MaterialTheme.typography.labelSmall
                )

                // Value
                Text(
                    text = property.propertyValue,
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisHigh,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // Indicator
            when (property.indicatorType) {
                // The 5dp top padding adds to the Column's 5dp spacing, giving the bar 10dp above
                // it. Clipping the 8dp-high bar to CircleShape rounds both ends.
                IndicatorType.PROGRESS -> {
                    ProgressBarSegmented(
                        progress = property.indicatorValue,
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(CircleShape),
                        color = appColors().statusPink
                    )
                }
                IndicatorType.NUMBER -> {
                    // offset(y = -5dp) only moves the drawing and not the layout, so the number is
                    // drawn 5dp higher. This visually cancels the Column's 5dp gap without
                    // shifting anything else.
                    Text(
                        text = property.indicatorValue.toString(),
                        modifier = Modifier.offset(y = (-5).dp),
                        color = appColors().emphasisHigh,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                    )
                }
                else -> {}
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun SystemPropertiesStatusPreview() {
    // The empty list previews only the themed empty column in both light and dark mode.
    MonitoringToolsTheme {

        SystemPropertiesStatus(listOf())
    }
}
