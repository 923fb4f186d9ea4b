/*
 * Renders one row of a downloads list: a file icon, the file's name and formatted size on one
 * line, its path beneath, and a checkbox on the right. The row keeps no checked state of its own.
 * It shows downloadFile.isChecked and reports taps through onToggle, so the checkbox changes only
 * when the caller supplies an updated item.
 */
package org.garbevio.tools.features.downloads_finder.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.AppCheckbox
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.downloads_finder.model.DownloadFile

/**
 * onToggle receives the whole DownloadFile rather than a new checked value, so the caller decides
 * how to flip it.
 */
@Composable
fun DownloadsListItem(
    downloadFile: DownloadFile,
    onToggle: (DownloadFile) -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = MaterialTheme.typography
    Row(
        modifier = modifier
            .background(
                color = appColors().surface,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(vertical = 16.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color, and the file name serves as the accessibility description.
        Icon(
            painter = painterResource(R.drawable.file_manager_file_icon),
            contentDescription = downloadFile.fileName,
            tint = Color.Unspecified,
        )
        // Weight 1f gives this column the space left after the icon and checkbox, so long names
        // and paths are ellipsized instead of pushing the checkbox out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // alignByBaseline on both texts lines up the name and the smaller size label on
                // their text baselines rather than centering them.
                Text(
                    text = downloadFile.fileName,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    color = appColors().emphasisHigh,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyLarge
                )
                // The size text comes from the string resource named by fileSize.placeholder,
                // filled with formattedValue, so the unit wording lives in the resource.
                Text(
                    text = stringResource(
                        downloadFile.fileSize.placeholder,
                        downloadFile.fileSize.formattedValue,
                    ),
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisMedium,
                    style = typography.labelSmall
                )
            }
            Text(
                text = downloadFile.filePath,
                color = appColors().emphasisMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.labelSmall.copy(fontSize = 12.sp)
            )
        }

        // The checkbox's new value is ignored, and the lambda only signals that a tap happened.
        AppCheckbox(
            checked = downloadFile.isChecked,
            onCheckedChange = { onToggle(downloadFile) },
            modifier = Modifier.size(24.dp)
        )
    }
}

@Preview
@Composable
private fun DownloadListItemPreview() {
    MonitoringToolsTheme {
    }
}
