/*
 * Draws the startup device-scan screen from a StartupUiState and keeps no state of its own. A
 * full-height column splits into two parts. A weighted header layers two decorative images behind
 * a centred title, a time line and a divider. Below it, a fixed-height list shows four labelled
 * rows. Each row takes one integer progress field from the state and feeds it to both a percent
 * label and a segmented bar, so the screen only reflects whatever values the caller passes in.
 */
package org.garbevio.tools.features.startup.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.LightStatusBar
import org.garbevio.tools.core.ui.composable.ProgressBarSegmented
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.startup.model.StartupUiState

@Composable
fun DeviceScanContent(
    uiState: StartupUiState
) {
    // LightStatusBar is called inside this composition ahead of the layout, so it runs whenever
    // this screen is composed.
    LightStatusBar()

    // The navigation-bar colour and the background both use emphasisHigh, so the page colour
    // extends under the system navigation bar. The 62dp bottom padding lifts the progress list
    // away from the bottom edge.
    Column(
        modifier = Modifier
            .systemNavBarColor(appColors().emphasisHigh)
            .fillMaxSize()
            .background(appColors().emphasisHigh)
            .padding(bottom = 62.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this Box all the height left after the progress list is measured. The
        // list keeps its natural height, and only the header grows or shrinks with the screen. Box
        // stacks its children, so the data column is drawn over the image row.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            /** Top images **/
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween pushes this image to the left edge and the next one to the right. A
                // null contentDescription marks both images as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.loading_common_left_bgr),
                    contentDescription = null
                )

                Image(
                    painter = painterResource(id = R.drawable.loading_common_right_bgr),
                    contentDescription = null
                )
            }

            /** Data Section **/
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The enclosing column spans 70% of the Box width and sits at its bottom centre,
                // so the title lands just above the progress list.
                Text(
                    text = stringResource(R.string.first_check_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().surface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displaySmall
                )

                Text(
                    text = stringResource(R.string.first_check_time),
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().surface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )

                // fillMaxWidth(0.6f) is measured against the 70% column, so the line is about 42%
                // of the screen width. The 20dp vertical padding adds space above and below the
                // 1dp line.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .padding(vertical = 20.dp),
                    thickness = 1.dp,
                    color = appColors().emphasisMedium
                )
            }
        }

        // spacedBy(20.dp) puts 20dp only between rows, not before the first row or after the last.
        // The 35dp horizontal padding insets every row equally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 35.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each call pairs one progress field with its own status colour, and the order of the
            // calls sets the order of the rows from top to bottom.
            ItemScanProgress(
                title = stringResource(R.string.first_check_network),
                progress = uiState.networkScanProgress,
                progressBarColor = appColors().statusBlue
            )

            ItemScanProgress(
                title = stringResource(R.string.first_check_settings),
                progress = uiState.settingsScanProgress,
                progressBarColor = appColors().statusLightGreen
            )

            ItemScanProgress(
                title = stringResource(R.string.first_check_storage),
                progress = uiState.storageScanProgress,
                progressBarColor = appColors().statusPink
            )

            ItemScanProgress(
                title = stringResource(R.string.first_check_security),
                progress = uiState.securityScanProgress,
                progressBarColor = appColors().statusYellow
            )
        }
    }
}

@Composable
private fun DeviceScanPreview() {
    MonitoringToolsTheme {
    }
}

/**
 * One integer drives both the percent text and the bar, so the two always show the same value; no
 * range check is done here.
 */
@Composable
private fun ItemScanProgress(
    title: String,
    progress: Int,
    progressBarColor: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width the percent text leaves free. This keeps
            // the percent pinned at the right end, and a long title wraps instead of pushing the
            // percent off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = appColors().surface,
                style = MaterialTheme.typography.headlineMedium
            )

            // The progress value is passed as the format argument of the percent_holder string
            // resource.
            Text(
                text = stringResource(R.string.percent_holder, progress),
                color = appColors().emphasisMedium,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // clip(CircleShape) comes after height(10.dp), so the bar's ends become semicircles with a
        // 5dp radius.
        ProgressBarSegmented(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(CircleShape),
            color = progressBarColor
        )
    }
}
