/*
 * Builds the concrete Room database behind AppDatabase and hands out one DAO for each of its three
 * tables: events, device_charge_percent and installed_packages. createOpenHelper gives
 * RoomOpenHelper a delegate that can create, drop and check those tables. On open, RoomOpenHelper
 * creates the tables for a fresh file or runs migrations for an older one, then validates the
 * schema and calls onOpen. onOpen records the database and starts invalidation tracking. The three
 * DAO implementations receive this instance and run all their SQL through it.
 */
package org.garbevio.tools.core.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao
import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao_Impl
import org.garbevio.tools.core.database.dao.EventDao
import org.garbevio.tools.core.database.dao.EventDao_Impl
import org.garbevio.tools.core.database.dao.InstalledPackageDao
import org.garbevio.tools.core.database.dao.InstalledPackageDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first access and then reused, so every caller of a getter gets the same
   * instance; Kotlin's default lazy mode synchronises that first construction.
   */
  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
  }

  private val _deviceChargeLevelHistoryDao: Lazy<DeviceChargeLevelHistoryDao> = lazy {
    DeviceChargeLevelHistoryDao_Impl(this)
  }

  private val _installedPackageDao: Lazy<InstalledPackageDao> = lazy {
    InstalledPackageDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's version 2 is the schema version. The first string after the delegate is the
    // identity hash, which must equal the value createAllTables writes into room_master_table, and
    // the second is the legacy hash.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Each CREATE statement must match the TableInfo expectations in onValidateSchema column
        // by column, or validation fails on open. In events the id is NOT NULL, while in
        // device_charge_percent it may be bound as NULL so that SQLite assigns the next key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`name` TEXT NOT NULL, `extra` TEXT, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_charge_percent` (`percent` INTEGER NOT NULL, `isCharging` INTEGER NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `installed_packages` (`packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        // room_master_table keeps a single fixed-id row holding the identity hash, which later
        // opens compare against the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3721f3f8620fe6316d668efe2e3ca185')")
      }

      // Runs when a destructive migration replaces the schema; after the three drops, each
      // registered callback is notified through onDestructiveMigration.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `events`")
        _db.execSQL("DROP TABLE IF EXISTS `device_charge_percent`")
        _db.execSQL("DROP TABLE IF EXISTS `installed_packages`")
        // When mCallbacks is null, no callback runs.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _callback: RoomDatabase.Callback = mCallbacks!![_i]
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _callback: RoomDatabase.Callback = mCallbacks!![_i]
            _callback.onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // The open database is stored before the invalidation tracker is initialised and before
        // user callbacks run, so both work through this instance.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _callback: RoomDatabase.Callback = mCallbacks!![_i]
            _callback.onOpen(_db)
          }
        }
      }

      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before any migration runs; this schema itself declares no FTS
        // tables.
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Compares each table's live structure with the expected columns, in table order, and the
      // first mismatch returns false with an Expected/Found message, skipping the remaining
      // tables. Column arguments are name, type, notNull, primary-key position (0 means not part
      // of the key) and default value. For example, if events.extra had been created NOT NULL, its
      // notNull flag would not match the expected false and validation would fail.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsEvents: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("extra", TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvents: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents,
            _indicesEvents)
        // TableInfo.read reflects the table as it actually exists in the file; the comparison also
        // covers foreign keys and indices, which are expected to be empty here.
        val _existingEvents: TableInfo = TableInfo.read(_db, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "events(org.garbevio.tools.core.database.entities.EventEntity).\n Expected:\n" +
              _infoEvents + "\n Found:\n" + _existingEvents)
        }
        val _columnsDeviceChargePercent: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsDeviceChargePercent.put("percent", TableInfo.Column("percent", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceChargePercent.put("isCharging", TableInfo.Column("isCharging", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceChargePercent.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Unlike events.id, this id is nullable (notNull false) yet still holds primary-key
        // position 1, matching its CREATE statement.
        _columnsDeviceChargePercent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceChargePercent: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDeviceChargePercent: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoDeviceChargePercent: TableInfo = TableInfo("device_charge_percent",
            _columnsDeviceChargePercent, _foreignKeysDeviceChargePercent,
            _indicesDeviceChargePercent)
        val _existingDeviceChargePercent: TableInfo = TableInfo.read(_db, "device_charge_percent")
        if (!_infoDeviceChargePercent.equals(_existingDeviceChargePercent)) {
          return RoomOpenHelper.ValidationResult(false,
              "device_charge_percent(org.garbevio.tools.core.database.entities.DeviceChargePercentEntity).\n Expected:\n" +
              _infoDeviceChargePercent + "\n Found:\n" + _existingDeviceChargePercent)
        }
        val _columnsInstalledPackages: MutableMap<String, TableInfo.Column> = HashMap(2)
        _columnsInstalledPackages.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledPackages.put("packageLabel", TableInfo.Column("packageLabel", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstalledPackages: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInstalledPackages: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoInstalledPackages: TableInfo = TableInfo("installed_packages",
            _columnsInstalledPackages, _foreignKeysInstalledPackages, _indicesInstalledPackages)
        val _existingInstalledPackages: TableInfo = TableInfo.read(_db, "installed_packages")
        if (!_infoInstalledPackages.equals(_existingInstalledPackages)) {
          return RoomOpenHelper.ValidationResult(false,
              "installed_packages(org.garbevio.tools.core.database.entities.InstalledPackageEntity).\n Expected:\n" +
              _infoInstalledPackages + "\n Found:\n" + _existingInstalledPackages)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3721f3f8620fe6316d668efe2e3ca185", "a650deb9a39f79f75ac608d3817616ed")
    // The helper comes from the factory in the configuration, so the caller chooses the SQLite
    // implementation; it opens the file named config.name with the callback above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks all three tables, with no FTS shadow tables or views, so writes to any of them can be
   * reported as invalidations.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events",
        "device_charge_percent", "installed_packages")
  }

  /**
   * Refuses to run on the main thread. The three DELETEs share one transaction, so either all
   * tables are emptied or none are. The finally block then runs a full WAL checkpoint and a VACUUM
   * to reclaim space. VACUUM is skipped while an outer transaction is still open, because SQLite
   * rejects VACUUM inside a transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `events`")
      _db.execSQL("DELETE FROM `device_charge_percent`")
      _db.execSQL("DELETE FROM `installed_packages`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation reports;
   * DeviceChargeLevelHistoryDao_Impl reports an empty list.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(EventDao::class.java, EventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceChargeLevelHistoryDao::class.java,
        DeviceChargeLevelHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InstalledPackageDao::class.java,
        InstalledPackageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below are both empty and upgrades
   * depend on migrations added to the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Each getter returns the shared lazily built DAO, constructing it on the first call.
   */
  public override fun getAppEventDao(): EventDao = _eventDao.value

  public override fun getBatteryChargeDao(): DeviceChargeLevelHistoryDao =
      _deviceChargeLevelHistoryDao.value

  public override fun getInstalledPackageDao(): InstalledPackageDao = _installedPackageDao.value
}
