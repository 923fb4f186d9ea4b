/*
 * Keeps a database cache of installed packages' labels, filled from PackagesProvider, so that
 * labels can be read or deleted by package name; each call runs inside withIoContext.
 */
package org.garbevio.tools.core.data

import org.garbevio.tools.core.database.dao.InstalledPackageDao
import org.garbevio.tools.core.database.entities.InstalledPackageEntity
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.PackagesProvider

class InstalledPackageRepository(
    private val packagesProvider: PackagesProvider,
    private val installedPackageDao: InstalledPackageDao
) {

    suspend fun updateInstalledPackagesCache() = withIoContext {
        val installedPackages = packagesProvider.getInstalledPackages()
        installedPackages.forEach {
            // Each package's appName is stored as the entity's label, which getPackageLabel reads
            // back.
            val entity = InstalledPackageEntity(it.packageName, it.appName)
            installedPackageDao.add(entity)
        }
    }

    suspend fun getPackageLabel(packageName: String) = withIoContext {
        // Returns null when no entry exists for the name.
        installedPackageDao.get(packageName)?.packageLabel
    }

    suspend fun delete(packageName: String) = withIoContext {
        installedPackageDao.delete(packageName)
    }
}
