/*
 * Room row in installed_packages mapping a package name, its primary key, to a label.
 */
package org.garbevio.tools.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "installed_packages")
data class InstalledPackageEntity(
    @PrimaryKey
    val packageName: String,
    val packageLabel: String,
)
