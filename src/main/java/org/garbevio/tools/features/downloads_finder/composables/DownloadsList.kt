/*
 * Shows the downloads finder's file list, or an empty state with a continue action when there are
 * no files. All state is hoisted: the caller supplies the files, the total size of checked files,
 * the all-checked flag and every callback, and these composables only report clicks and toggles
 * back. Whether a checked size is present decides the bottom action button's label, style and
 * callback. A preview renders three unchecked sample files.
 */
package org.garbevio.tools.features.downloads_finder.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.model.FormattedSize
import org.garbevio.tools.core.ui.composable.LazyColumnWithActionButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.features.downloads_finder.model.DownloadFile

@Composable
fun DownloadsList(
    downloadList: List<DownloadFile>,
    checkedFilesSize: FormattedSize?,
    isAllChecked: Boolean,
    onContinueClick: () -> Unit,
    onSkipClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onToggleAll: () -> Unit,
    onToggleFile: (file: DownloadFile) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both branches add fillMaxSize to the caller's modifier, so anything the caller chained still
    // applies in either state.
    if (downloadList.isEmpty()) {
        EmptyDownloadsList(
            onContinueClick = onContinueClick,
            modifier = modifier.fillMaxSize()
        )
    } else {
        DownloadsListContent(
            downloadList = downloadList,
            checkedFilesSize = checkedFilesSize,
            isAllChecked = isAllChecked,
            onSkipClick = onSkipClick,
            onDeleteClick = onDeleteClick,
            onToggleAll = onToggleAll,
            onToggleFile = onToggleFile,
            modifier = modifier.fillMaxSize()
        )
    }
}

@Composable
private fun DownloadsListContent(
    downloadList: List<DownloadFile>,
    checkedFilesSize: FormattedSize?,
    isAllChecked: Boolean,
    onSkipClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onToggleAll: () -> Unit,
    onToggleFile: (file: DownloadFile) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // The label is rebuilt only when checkedFilesSize changes. For a non-null size, its own
    // placeholder resource is formatted with its value, and that text is inserted into the delete
    // template. For example, FormattedSize(0L, "0", size_kilobyte_holder) first yields the
    // kilobyte text for "0", which then fills the delete holder. A null size gives the plain skip
    // text.
    val actionButtonText = remember(
        checkedFilesSize
    ) {
        if (checkedFilesSize != null) {
            val formattedSize = context.getString(
                checkedFilesSize.placeholder,
                checkedFilesSize.formattedValue
            )

            context.getString(
                R.string.downloads_finder_downloads_list_delete_holder,
                formattedSize
            )
        } else {
            context.getString(R.string.downloads_finder_downloads_list_skip)
        }
    }

    Column(modifier = modifier) {
        // The header gets the full list size, not the checked count, along with the caller's
        // all-checked flag.
        DownloadsListHeader(
            listSize = downloadList.size,
            isAllSelected = isAllChecked,
            onToggleAll = onToggleAll,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp)
        )

        // The same null check on checkedFilesSize picks the callback and the outline style, so a
        // null size gives an outlined skip button and a non-null size gives a non-outlined delete
        // button. weight(1f) lets the list fill the Column's height left below the header.
        LazyColumnWithActionButton(
            actionButtonText = actionButtonText,
            onActionButtonClick = {
                if (checkedFilesSize != null)
                    onDeleteClick()
                else
                    onSkipClick()
            },
            modifier = Modifier.weight(1f),
            isButtonOutlined = checkedFilesSize == null,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each row only reports toggles upward through the shared onToggleFile, and its
            // checked state comes from the DownloadFile it is given.
            items(downloadList) { file ->
                DownloadsListItem(
                    downloadFile = file,
                    onToggle = onToggleFile
                )
            }
        }
    }

}

@Preview
@Composable
private fun DownloadsListPreview() {
    MonitoringToolsTheme {
        // A null checkedFilesSize here makes the preview show the outlined skip button.
        DownloadsList(
            downloadList = List(3) { index ->
                DownloadFile(
                    fullPath = "file_$index",
                    fileName = "Title $index",
                    filePath = "Description $index",
                    fileSize = FormattedSize(0L, "0", R.string.size_kilobyte_holder),
                    isChecked = false
                )
            },
            checkedFilesSize = null,
            onToggleFile = {  },
            onSkipClick = {  },
            onDeleteClick = {  },
            onToggleAll = {  },
            isAllChecked = false,
            onContinueClick = {  },
        )
    }
}
