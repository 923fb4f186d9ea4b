/*
 * Draws a rounded card that sums up the device: its name, a status icon and health percent on the
 * first row, the Android version beside a dimmer status label on the second, and a segmented bar
 * filled from the same percent. Colors come from appColors() and text styles from MaterialTheme
 * typography. The composable holds no state, so a caller shows new values by recomposing it with
 * new arguments.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.ProgressBarSegmented
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * deviceHealthPercent feeds both the formatted percent text and the progress bar, and nothing here
 * clamps it, so out-of-range values go straight to the string format and to ProgressBarSegmented.
 */
@Composable
fun DeviceStatus(
    deviceHealthPercent: Int,
    deviceName: String,
    androidVersion: String,
    modifier: Modifier = Modifier,
) {
    val typography = MaterialTheme.typography
    val colors = appColors()
    // Modifier order matters here: the first 4dp vertical padding comes before background, so it
    // acts as a margin outside the card, while the padding after background insets the content
    // inside the rounded shape.
    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
            .background(
                color = colors.emphasisHigh,
                shape = RoundedCornerShape(10.dp),
            )
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // weight(1f) gives the name all width left over after the icon and percent, keeping
            // those at the end, and a long name is cut with an ellipsis on one line;
            // alignByBaseline lines up this text with the bolder percent text, while the Icon is
            // not baseline-aligned.
            Text(
                text = deviceName,
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                style = typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                color = colors.surface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Icon(
                painter = painterResource(R.drawable.system_status),
                contentDescription = stringResource(R.string.device_status),
                tint = colors.surface,
            )
            Text(
                text = stringResource(R.string.percent_holder, deviceHealthPercent),
                modifier = Modifier.alignByBaseline(),
                style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = colors.surface,
            )
        }

        Row {
            Text(
                text = stringResource(R.string.android_version_holder, androidVersion),
                modifier = Modifier.weight(1f),
                style = typography.labelSmall.copy(fontWeight = FontWeight.Normal),
                color = colors.surface,
            )

            // Shows the same device_status string that the icon uses as its content description,
            // in the medium emphasis color.
            Text(
                text = stringResource(R.string.device_status),
                color = colors.emphasisMedium,
                style = typography.labelSmall.copy(fontWeight = FontWeight.Normal),
            )
        }

        // The Column's 8dp spacing applies on both sides of this spacer, so the bar sits 8 + 10 +
        // 8 = 26dp below the version row.
        Spacer(modifier = Modifier.height(10.dp))
        // clip(CircleShape) on a 10dp-tall bar rounds each end with a 5dp radius; the modifier is
        // passed positionally as the second argument.
        ProgressBarSegmented(
            progress = deviceHealthPercent,
            Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(CircleShape),
            color = colors.statusGreen,
        )

    }

}


@Preview
@Composable
private fun DeviceStatusPreview() {
    MonitoringToolsTheme {
        DeviceStatus(
            deviceHealthPercent = 72,
            deviceName = "Samsung M33",
            androidVersion = "14",
        )
    }
}
