/*
 * Draws the startup loading screen as a full-height column with three parts: a centered logo, a
 * full-width background image, and a bottom panel. The bottom panel shows uiState.loadingProgress
 * both as a formatted label and as a segmented bar. Both read the same field, so they always show
 * one value per recomposition.
 */
package org.garbevio.tools.features.startup.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.ProgressBarSegmented
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.startup.model.StartupUiState

@Composable
fun LoadingContent(uiState: StartupUiState) {
    Column(
        Modifier
            .systemNavBarColor(appColors().secondary)
            .fillMaxSize()
    ) {
        // Weight 1f here and on the bottom box splits the height left after the background image
        // equally between the two boxes. For example, in an 800dp column with a 200dp image, each
        // box gets 300dp.
        Box(
            Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Inside shrinks the logo only when it is larger than the box and never
            // enlarges it.
            Image(
                painter = painterResource(R.drawable.startup_logo_with_name),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        }

        // This image has no weight, so it is measured first at full width. FillWidth then sets its
        // height from its aspect ratio.
        Image(
            painter = painterResource(R.drawable.startup_bgr),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(appColors().secondary),
            contentAlignment = Alignment.BottomCenter
        ) {
            // BottomCenter alignment plus the 42dp bottom padding keep the label and bar pinned
            // above the lower edge, whatever height the weighted box gets.
            Column(
                Modifier
                    .padding(start = 35.dp, end = 35.dp, bottom = 42.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Filling the width with TextAlign.End places the percentage label flush with the
                // end of the bar below it.
                Text(
                    text = stringResource(R.string.percent_holder, uiState.loadingProgress),
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().surface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )

                // Clipping to CircleShape at a 10dp height gives the bar fully rounded ends with a
                // 5dp radius.
                ProgressBarSegmented(
                    progress = uiState.loadingProgress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(CircleShape),
                    color = appColors().statusBlue,
                )
            }
        }
    }
}

@PreviewLightDark()
@Composable
private fun LoadingContentPreview() {
    MonitoringToolsTheme {
        LoadingContent(StartupUiState())
    }
}
