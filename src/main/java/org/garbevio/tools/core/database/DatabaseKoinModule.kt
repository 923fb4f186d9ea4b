/*
 * Supplies the database and its DAOs: database builds AppDatabase in the file app_db with
 * MIGRATION_1_2 registered, and each DAO function reads its DAO from the given AppDatabase, so the
 * DAOs share that database's connection.
 */
package org.garbevio.tools.core.database

import android.content.Context
import androidx.room.Room
import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao
import org.garbevio.tools.core.database.dao.EventDao
import org.garbevio.tools.core.database.dao.InstalledPackageDao
import org.garbevio.tools.core.database.migtarions.MIGRATION_1_2

class DatabaseKoinModule {
    fun appEventDao(appDatabase: AppDatabase): EventDao = appDatabase.getAppEventDao()

    fun batteryChargeDao(appDatabase: AppDatabase): DeviceChargeLevelHistoryDao =
        appDatabase.getBatteryChargeDao()

    fun installedPackageDao(appDatabase: AppDatabase): InstalledPackageDao =
        appDatabase.getInstalledPackageDao()

    /**
     * Each call builds a new AppDatabase, so callers keep one instance in order to share its DAOs
     * and invalidation tracker.
     */
    fun database(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_db")
            .addMigrations(MIGRATION_1_2)
            .build()
}
