/*
 * Actions the downloads screen sends: toggle one file or all files, delete, skip, continue or go
 * back.
 */
package org.garbevio.tools.features.downloads_finder.model

sealed class DownloadsFinderUiEvent {
    /**
     * As a data class, it compares equal on every field, including isChecked.
     */
    data class ToggleFile(
        val downloadFile: DownloadFile,
    ) : DownloadsFinderUiEvent()

    data object Back : DownloadsFinderUiEvent()

    data object ToggleAll : DownloadsFinderUiEvent()

    data object Delete : DownloadsFinderUiEvent()

    data object Skip : DownloadsFinderUiEvent()

    data object Continue : DownloadsFinderUiEvent()
}
