/*
 * Room database declaration that exposes three DAOs: app events, device charge level history and
 * installed packages. Room supplies the concrete subclass and the DAO implementations at build
 * time.
 */
package org.garbevio.tools.core.database;

import androidx.room.RoomDatabase;

import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao;
import org.garbevio.tools.core.database.dao.EventDao;
import org.garbevio.tools.core.database.dao.InstalledPackageDao;

public abstract class AppDatabase
extends RoomDatabase {
    public static final int $stable = 0;

    public abstract EventDao getAppEventDao();

    public abstract DeviceChargeLevelHistoryDao getBatteryChargeDao();

    public abstract InstalledPackageDao getInstalledPackageDao();
}
