/*
 * One download in the list, with its path split into parts, its formatted size and its checked
 * flag.
 */
package org.garbevio.tools.features.downloads_finder.model

import org.garbevio.tools.core.model.FormattedSize

data class DownloadFile(
    val fullPath: String,
    val fileName: String,
    val filePath: String,
    val fileSize: FormattedSize,
    val isChecked: Boolean,
)
