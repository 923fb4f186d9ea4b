/*
 * Shows the downloads finder's screen for when there are no downloads. It stacks a title, a
 * description and a banner ad above a skip button that calls onContinueClick. The caller's
 * modifier comes first in the chain, so its settings apply before the fill, padding and nav bar
 * color added here.
 */
package org.garbevio.tools.features.downloads_finder.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.composable.BannerAd
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun EmptyDownloadsList(
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All children get a 6dp gap between them, spacers included, so the weighted spacers share
    // only the height left after the text, ad, button and gaps.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(24.dp)
                .systemNavBarColor(appColors().background),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The spacer weights are 2, 2 and 1, so free height splits 2/5 above the text, 2/5 between
        // the ad and the button, and 1/5 below the button; with 500dp free that is 200, 200 and
        // 100dp.
        Spacer(Modifier.weight(2f))
        Text(
            text = stringResource(R.string.downloads_finder_no_downloads_title),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = stringResource(R.string.downloads_finder_no_downloads_description),
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
        )
        // The ad sits right under the description, before the middle spacer, so it moves with the
        // text and not with the button.
        BannerAd(Modifier)
        Spacer(Modifier.weight(2f))
        AppButton(
            stringResource(R.string.downloads_finder_downloads_list_skip), onContinueClick, Modifier.height(45.dp)
        )
        Spacer(Modifier.weight(1f))
    }
}

@Preview
@Composable
private fun EmptyDownloadListPreview() {
    MonitoringToolsTheme {}
}
