/*
 * Shows the result of a Wi-Fi safety scan as three status rows (connection, SSL and DNS), followed
 * by an explanatory text and a continue button. ScanResultScreen takes a WiFiScanResult and draws
 * each of its three WiFiParamInfo values through WifiParamItem. WifiParamItem picks both the title
 * string and the trailing icon from the same status, so a row's text and icon always agree. The
 * screen holds no state of its own and only reports the button press through
 * onContinueButtonClick.
 */
package org.garbevio.tools.features.network_safety.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.composable.CircleLoadingIndicator
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.network_safety.model.WiFiParamInfo
import org.garbevio.tools.features.network_safety.model.WiFiScanResult
import org.garbevio.tools.features.network_safety.model.WifiParamScanStatus

/**
 * The caller owns the scan result and recomposes this screen with a new WiFiScanResult as each
 * check moves from SCAN to GOOD or BAD.
 */
@Composable
fun ScanResultScreen(
    scanResult: WiFiScanResult,
    onContinueButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before verticalScroll, so the 24dp inset stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
            .verticalScroll(rememberScrollState())
            .systemNavBarColor(appColors().background),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows appear in a fixed order: connection, then SSL, then DNS. A divider follows each
        // row, including the last one, which separates it from the description.
        WifiParamItem(scanResult.connectStatus)
        Divider(color = appColors().extraButtons)
        WifiParamItem(scanResult.sslStatus)
        Divider(color = appColors().extraButtons)
        WifiParamItem(scanResult.dnsStatus)
        Divider(color = appColors().extraButtons)

        // The description text is fixed and does not depend on the scan outcome.
        val description = stringResource(R.string.web_safety_screen_description)
        Text(
            modifier = Modifier.padding(vertical = 24.dp),
            text = description,
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.weight(1f))
        AppButton(
            text = stringResource(R.string.web_safety_screen_continue),
            modifier = Modifier.height(45.dp),
            onClick = onContinueButtonClick,
        )
    }
}

@Preview
@Composable
private fun ScanResultScreenPreview() {
    MonitoringToolsTheme {

    }
}

/**
 * Draws one checked parameter as a title with a status indicator to its right.
 */
@Composable
private fun WifiParamItem(
    info: WiFiParamInfo,
) {
    Column(
        modifier = Modifier,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This when has no else branch, so adding a new status value requires a matching title
            // branch here. SCAN, GOOD and BAD each map to their own string resource in details.
            val scanTitle = when (info.status) {
                WifiParamScanStatus.SCAN -> info.details.scanTitle
                WifiParamScanStatus.GOOD -> info.details.goodTitle
                WifiParamScanStatus.BAD -> info.details.badTitle
            }
            // weight(1f) makes the title take the remaining row width, which pushes the indicator
            // to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(scanTitle),
                color = appColors().emphasisHigh,
                style = MaterialTheme.typography.labelLarge,
            )
            when (info.status) {
                WifiParamScanStatus.SCAN -> CircleLoadingIndicator(
                    modifier = Modifier.size(24.dp)
                )
                // With Color.Unspecified as the tint, the drawable keeps its own colours instead
                // of being recoloured.
                WifiParamScanStatus.GOOD -> Icon(
                    painter = painterResource(R.drawable.completed),
                    contentDescription = null,
                    tint = Color.Unspecified
                )

                // contentDescription is null on both icons, so the status reaches screen readers
                // only through the title text.
                WifiParamScanStatus.BAD -> Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = appColors().statusHotRed,
                )
            }
        }
    }
}
