/*
 * Draws a full-screen loading view with a light status bar, a background colour shared with the
 * system navigation bar, two decorative images, an optional caller-supplied illustration and a
 * titled progress readout. LoadingScreen arranges these in a column and hands the title and
 * progress value to ItemScanProgress, which shows them as a percentage caption above
 * ProgressBarSegmented. A preview renders the screen inside the app theme.
 */
package org.garbevio.tools.core.ui.composable

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * A null image skips the illustration and leaves the rest of the layout unchanged. The progress
 * value goes to the caption and the bar without any range check here. The title is a string
 * resource id that is resolved inside the composable.
 */
@Composable
fun LoadingScreen(
    @DrawableRes image: Int?,
    progress: Int,
    modifier: Modifier = Modifier,
    @StringRes title: Int = R.string.loading_screen_progress_bar_title
) {
    LightStatusBar()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(appColors().emphasisHigh, RectangleShape)
            .systemNavBarColor(appColors().emphasisHigh),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer is the column's only weighted child, so it takes all the leftover height
        // whatever its weight value is. That pushes the remaining content toward the bottom and
        // leaves SpaceBetween no spare room to spread out.
        Spacer(
            modifier = Modifier.weight(0.2f)
        )
        // SpaceBetween pushes the left and right background images to the opposite edges of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.loading_common_left_bgr),
                contentDescription = null,
            )

            Image(
                painter = painterResource(id = R.drawable.loading_common_right_bgr),
                contentDescription = null,
            )
        }

        // FillHeight scales the illustration so that it fills the height it is measured with.
        image?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }

        // The 35dp horizontal inset keeps the title, caption and bar away from the screen edges.
        ItemScanProgress(
            title = stringResource(id = title),
            progress = progress,
            progressBarColor = appColors().statusBlue,
            modifier = Modifier.padding(
                horizontal = 35.dp,
                vertical = 42.dp
            ),
        )
    }
    // Back presses are ignored while loading
    BackHandler(onBack = {})
}

/**
 * The weight(1f) on the title gives it all the row width not taken by the caption, which keeps the
 * percentage on the right end.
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
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = appColors().surface,
                style = MaterialTheme.typography.h5,
            )

            // The progress number is passed as the format argument of the percent_holder string,
            // so a value of 40 fills that placeholder with 40.
            Text(
                text = stringResource(R.string.percent_holder, progress),
                modifier = Modifier.padding(vertical = 3.dp),
                color = appColors().emphasisMedium,
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The bar spans the full width at 10dp tall, and clipping it to CircleShape rounds both
        // ends.
        ProgressBarSegmented(
            progress = progress,
            color = progressBarColor,
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(CircleShape)
        )
    }
}

/**
 * The preview uses a fixed illustration and a progress of 40.
 */
@AppPreviews
@Composable
@Suppress("UnusedPrivateMember")
private fun LoadingScreenPreview() {
    MonitoringToolsTheme {
        LoadingScreen(
            image = R.drawable.loading_screen_network_permission,
            progress = 40
        )
    }
}
