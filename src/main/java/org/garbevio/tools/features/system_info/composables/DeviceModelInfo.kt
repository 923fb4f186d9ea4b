/*
 * Shows a heading followed by a vertical list of title and value pairs, one per
 * SystemInfoParameter passed in. DeviceModelInfo lays out the heading and list, and each entry is
 * drawn by DeviceModelInfoItem. The preview feeds it sample parameters inside the app theme.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.system_info.model.SystemInfoParameter
import org.garbevio.tools.features.system_info.model.SystemInfoParameterKt

/**
 * Design-time preview only, using the sample list from getPreviewSystemInfoParameters.
 */
@Preview
@Composable
private fun DeviceCommonInfoPreview() {
    MonitoringToolsTheme {
        DeviceModelInfo(SystemInfoParameterKt.getPreviewSystemInfoParameters())
    }
}

@Composable
fun DeviceModelInfo(
    deviceModelInfo: List<SystemInfoParameter>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer column. The heading and the list are
    // 20dp apart, and the entries inside the list are 16dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.system_status_screen_additional_info),
            modifier = Modifier,
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.headlineMedium
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Emits one item per element in list order, with no deduplication. An empty list
            // leaves just the heading.
            deviceModelInfo.forEach { deviceInfo: SystemInfoParameter ->
                DeviceModelInfoItem(deviceInfo)
            }
        }
    }
}

@Composable
private fun DeviceModelInfoItem(
    info: SystemInfoParameter,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // title holds a string resource id, resolved here at composition time. infoValue below is
        // shown as given.
        Text(
            text = stringResource(info.title),
            modifier = Modifier,
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelSmall
        )
        // Bold with high emphasis, so the value stands out over its medium-emphasis label.
        Text(
            text = info.infoValue,
            modifier = Modifier,
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}
