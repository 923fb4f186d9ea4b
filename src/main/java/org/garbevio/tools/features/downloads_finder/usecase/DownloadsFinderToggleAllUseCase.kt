/*
 * Checks or unchecks every file at once. If any file is unchecked, all become checked; otherwise
 * all become unchecked. The checked-size label and the all-checked flag are then recomputed and
 * passed to the reducer.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

class DownloadsFinderToggleAllUseCase() {
    suspend operator fun invoke(
        state: DownloadsFinderUiState,
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
    ) = withIoContext {
        // Check everything if any file is unchecked, otherwise uncheck everything
        val isNeedCheck = state.files.any { !it.isChecked }
        val newFiles = state.files.map { it.copy(isChecked = isNeedCheck) }
        // With files of 1 MB and 2 MB and one of them unchecked, both become checked and the label
        // shows 3 MB. Unchecking gives a null label. An empty list has no unchecked file, so it
        // takes the uncheck path, giving a null size and isAllChecked false.
        val size = if (isNeedCheck) {
            formatSize(state.files.sumOf { it.fileSize.sizeBytes }, true)
        } else null

        reducer {
            copy(
                files = newFiles,
                checkedFilesSize = size,
                isAllChecked = isNeedCheck,
            )
        }
    }
}
