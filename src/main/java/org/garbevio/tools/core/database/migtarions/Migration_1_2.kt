/*
 * Room migration from schema version 1 to 2 that creates the installed_packages table, keyed by
 * package name.
 */
package org.garbevio.tools.core.database.migtarions

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE `installed_packages` (`packageLabel` TEXT NOT NULL, `packageName` TEXT PRIMARY KEY NOT NULL)")
    }
}
