/*
 * Collects the files at a path: the file itself, or every regular file found walking a directory
 * top-down; any exception gives an empty list.
 */
package org.garbevio.tools.core.utils

import java.io.File

class StorageProvider {

    fun listFiles(path: String): List<File> = runCatching {
        val file = File(path)
        if (file.isFile)
            listOf(file)
        else {
            file.walkTopDown().filter {
                it.isFile
            }.toList()
        }
    }.getOrElse {
        emptyList()
    }

}
