/*
 * Draws the header row of a downloads list: a title and a count label on the left, and a checkbox
 * on the right. The caller owns the selection state, so the row only shows isAllSelected and
 * passes taps on through onToggleAll.
 */
package org.garbevio.tools.features.downloads_finder.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.AppCheckbox
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@Composable
internal fun DownloadsListHeader(
    listSize: Int,
    isAllSelected: Boolean,
    onToggleAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The weight lets this inner row fill the width left over after the checkbox and the 16dp
        // gap, which keeps the checkbox pinned to the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(R.string.downloads_finder_downloads_list_title),
                modifier = Modifier.weight(1f).alignByBaseline(),
                color = appColors().emphasisHigh,
                style = MaterialTheme.typography.h6
            )
            // listSize fills the resource's placeholder, for example 15 in the preview.
            Text(
                text = stringResource(
                    R.string.downloads_finder_downloads_list_select_all_holder,
                    listSize
                ),
                modifier = Modifier.alignByBaseline(),
                color = appColors().emphasisHigh,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        // The checkbox changes only when the parent updates isAllSelected in response to
        // onToggleAll.
        AppCheckbox(
            isAllSelected,
            onToggleAll,
            Modifier.size(24.dp),
        )
    }
}

@Composable
private fun DownloadsListHeaderPreview() {
    MonitoringToolsTheme {
        DownloadsListHeader(
            listSize = 15,
            isAllSelected = true,
            onToggleAll = {},
        )
    }
}
