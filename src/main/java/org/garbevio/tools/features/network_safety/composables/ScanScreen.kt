/*
 * Renders a scrollable Wi-Fi check progress screen with a Lottie animation between two decorative
 * images, a centered title, and one row each for the connection, SSL and DNS checks in a
 * WiFiScanResult. Each row chooses its title and trailing indicator from its check's
 * WifiParamScanStatus. To move a row from scanning to a good or bad result, the caller passes a
 * new WiFiScanResult. A preview shows the screen inside the app theme with a default result.
 */
package org.garbevio.tools.features.network_safety.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.CircleLoadingIndicator
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.network_safety.model.WiFiParamInfo
import org.garbevio.tools.features.network_safety.model.WiFiScanResult
import org.garbevio.tools.features.network_safety.model.WifiParamScanStatus

@Composable
fun ScanScreen(result: WiFiScanResult, modifier: Modifier = Modifier) {
    // The same color goes to the system navigation bar and to the background so the two blend. It
    // is read once and reused for both.
    val bgColor = appColors().emphasisHigh
    // The background modifier comes before verticalScroll, so it fills the whole viewport and
    // stays still while the content scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemNavBarColor(bgColor)
            .background(bgColor)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads from a raw resource and is null until it is ready.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.wifi))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(R.drawable.loading_common_left_bgr), contentDescription = null)
            // weight(1f) gives the animation whatever width the two side images leave. The images
            // keep their own size at the row's edges.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.weight(1f),
            )
            Image(painter = painterResource(R.drawable.loading_common_right_bgr), contentDescription = null)
        }
        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp),
                text = stringResource(R.string.web_safety_screen_loading_title),
                color = appColors().surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium,
            )
            // Each row reads only its own status, so the three checks can show different states at
            // the same time.
            WifiParamItem(result.connectStatus)
            WifiParamItem(result.sslStatus)
            WifiParamItem(result.dnsStatus)
        }
    }
}

@Composable
private fun WifiParamItem(info: WiFiParamInfo) {
    Column {
        Row(
            modifier = Modifier.padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This when is an expression, so it must cover every status. A new enum value will not
            // compile until it gets a title here. For example, GOOD uses details.goodTitle.
            val title = when (info.status) {
                WifiParamScanStatus.SCAN -> info.details.scanTitle
                WifiParamScanStatus.GOOD -> info.details.goodTitle
                WifiParamScanStatus.BAD -> info.details.badTitle
            }
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f),
                color = appColors().surface,
                style = MaterialTheme.typography.labelLarge,
            )
            // SCAN shows a 24 dp spinner. GOOD draws the completed image with Color.Unspecified,
            // which keeps the drawable's own colors. BAD tints a close icon red. Both icons have
            // null descriptions, so the title text alone states the result.
            when (info.status) {
                WifiParamScanStatus.SCAN -> CircleLoadingIndicator(Modifier.size(24.dp))
                WifiParamScanStatus.GOOD -> Icon(
                    painterResource(R.drawable.completed), null,
                    tint = Color.Unspecified
                )
                WifiParamScanStatus.BAD -> Icon(
                    Icons.Default.Close, null,
                    tint = appColors().statusHotRed
                )
            }
        }
        // A divider follows every row, including the last one.
        Divider(
            color = appColors().divider
        )
    }
}

/**
 * The preview uses WiFiScanResult() with its default values, so what it shows depends on those
 * defaults.
 */
@Preview
@Composable
private fun ScanScreenPreview() = MonitoringToolsTheme {
    ScanScreen(
        WiFiScanResult()
    )
}
