/*
 * Flips the checked mark of one file and rebuilds the derived fields from the updated list. These
 * are the formatted total size of the checked files, which is null when none are checked, and
 * whether every file is now checked.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import org.garbevio.tools.core.extensions.changeItem
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.downloads_finder.model.DownloadFile
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

class DownloadsFinderToggleFileUseCase() {
    suspend operator fun invoke(
        file: DownloadFile,
        state: DownloadsFinderUiState,
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
    ) = withIoContext {
        val newDownloadsList = state.files.changeItem(file) {
            it.copy(isChecked = it.isChecked.not())
        }

        // The total is recomputed from the whole new list rather than by adjusting the old total,
        // which keeps the size label and flag consistent with the files. For example, checked
        // files of 1 MB and 4 MB give a label for 5 MB.
        val checkedFiles = newDownloadsList.filter { it.isChecked }
        val size =
            if (checkedFiles.isEmpty()) null
            else formatSize(checkedFiles.sumOf { it.fileSize.sizeBytes }, true)
        // all() returns true on an empty list.
        val isAllChecked = newDownloadsList.all { it.isChecked }

        reducer {
            copy(
                files = newDownloadsList,
                checkedFilesSize = size,
                isAllChecked = isAllChecked,
            )
        }
    }
}
