/*
 * Shows a horizontal strip of system settings, each drawn as an icon above its value text.
 * SystemParamsStatus spreads one SystemParamItem per list entry evenly across a Row. Each item
 * picks its icon tint from isValuePositive and takes all its colours from appColors(). The preview
 * renders an empty list inside the app theme in light and dark mode.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.system_info.model.SystemInfoSystemSetting

@Composable
fun SystemParamsStatus(
    settings: List<SystemInfoSystemSetting>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {

        // Items appear in list order; an empty list leaves an empty Row with nothing drawn.
        settings.forEach { setting ->
            SystemParamItem(setting)
        }
    }

}

@Composable
private fun SystemParamItem(
    setting: SystemInfoSystemSetting,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A positive setting gets the primary colour; any other setting falls back to the
        // medium-emphasis colour, so the icon alone signals the state.
        val iconTint = if (setting.isValuePositive) appColors().primary
        else appColors().emphasisMedium
        // A null contentDescription marks the icon as decorative for accessibility, so the value
        // text below carries the meaning. The surface-coloured circle is drawn behind the tinted
        // icon.
        Icon(
            painter = painterResource(setting.icon),
            contentDescription = null,
            modifier = Modifier
                .background(appColors().surface, CircleShape),
            tint = iconTint
        )

        Text(
            text = setting.settingValue,
            color = appColors().emphasisHigh,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }

}

@PreviewLightDark
@Composable
private fun SystemParamsStatusPreview() {
    MonitoringToolsTheme {

        // With an empty list the preview only checks that the empty strip themes correctly.
        SystemParamsStatus(listOf())
    }
}
