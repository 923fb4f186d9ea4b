/*
 * Lays out the battery section: a heading, a summary card built from the brief info, then a
 * two-column grid of labelled values. Each grid cell is picked by index from the detail list. Each
 * cell shows a title resolved as a string resource above its value text.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.Grid
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryBriefInfo
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryInfo

/**
 * The grid is given the list size as its content count and reads batteryInfo[index] for each cell,
 * so the indices it hands back must stay within that list.
 */
@Composable
fun DeviceBatteryInfo(
    batteryInfoBrief: SystemInfoBatteryBriefInfo,
    batteryInfo: List<SystemInfoBatteryInfo>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = stringResource(R.string.system_status_screen_battery_info),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.padding(horizontal = 8.dp),
        )

        // The brief info is passed on unchanged; the card sits between the heading and the grid,
        // 20 dp from each.
        BatteryBriefCard(batteryInfoBrief)

        Grid(
            columnNumber = 2,
            contentSize = batteryInfo.size,
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) { index ->
            DeviceInfoBatteryInfoItem(batteryInfo[index])
        }
    }
}

/**
 * Renders with a default brief object and no detail rows, so the grid gets a content count of
 * zero.
 */
@Composable
@Preview(showBackground = true)
private fun DeviceBatteryInfoPreview() {
    MonitoringToolsTheme {
        DeviceBatteryInfo(
            batteryInfoBrief = SystemInfoBatteryBriefInfo(),
            batteryInfo = emptyList()
        )
    }
}

/**
 * The title field is used as a string resource id and resolved here, while the value is shown as
 * given. The label uses medium emphasis and the value uses high emphasis in semibold, which sets
 * the two apart.
 */
@Composable
private fun DeviceInfoBatteryInfoItem(info: SystemInfoBatteryInfo, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Text(
            text = stringResource(info.title),
            modifier = Modifier,
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            text = info.infoValue,
            modifier = Modifier,
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
