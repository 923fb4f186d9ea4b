package org.garbevio.tools.core.database.dao

import org.garbevio.tools.core.database.entities.InstalledPackageEntity

interface InstalledPackageDao {
    suspend fun add(installedPackage: InstalledPackageEntity): Long

    /**
     * Unlike add, delete and get are not suspending and return directly.
     */
    fun delete(packageName: String)

    fun get(packageName: String): InstalledPackageEntity?
}
