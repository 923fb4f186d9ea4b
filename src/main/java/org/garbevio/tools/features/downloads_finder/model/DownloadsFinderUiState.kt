/*
 * Everything the downloads screen draws: progress, current step, files, checked size and the
 * select-all flag.
 */
package org.garbevio.tools.features.downloads_finder.model

import org.garbevio.tools.core.model.FormattedSize

data class DownloadsFinderUiState(
    val loadingProgress: Int = 0,
    val step: DownloadsFinderStep = DownloadsFinderStep.SCAN,
    val files: List<DownloadFile> = emptyList(),
    val checkedFilesSize: FormattedSize? = null,
    val isAllChecked: Boolean = false,
)
