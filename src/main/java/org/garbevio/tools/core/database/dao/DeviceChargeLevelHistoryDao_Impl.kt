/*
 * Stores battery charge samples in the device_charge_percent table and reads them back. The
 * constructor prepares one insertion adapter and one shared DELETE statement. Each suspend method
 * wraps its work in a Callable that CoroutinesRoom.execute runs on Room's executors: writes run
 * inside a transaction, and reads run with a cancellation signal. Reads map each cursor row back
 * to a DeviceChargePercentEntity, turning the stored 0/1 into a Boolean and a NULL id into null.
 */
package org.garbevio.tools.core.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SupportSQLiteStatement
import org.garbevio.tools.core.database.entities.DeviceChargePercentEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DeviceChargeLevelHistoryDao_Impl(
  db: RoomDatabase,
) : DeviceChargeLevelHistoryDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDeviceChargePercentEntity:
      EntityInsertionAdapter<DeviceChargePercentEntity>

  private val __preparedStmtOfClearTable: SharedSQLiteStatement

  init {
    this.__db = db
    // With INSERT OR REPLACE, an entity whose id already exists overwrites that row, while a null
    // id lets SQLite assign a new key. Bind positions 1 to 4 follow the column order in
    // createQuery.
    this.__insertionAdapterOfDeviceChargePercentEntity = object :
        EntityInsertionAdapter<DeviceChargePercentEntity>(db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `device_charge_percent` (`percent`,`isCharging`,`date`,`id`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: DeviceChargePercentEntity) {
        statement.bindLong(1, entity.percent.toLong())
        // The Boolean is stored as an integer, true as 1 and false as 0; reads treat any non-zero
        // value as true.
        val _tmp: Int = if (entity.isCharging) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.date)
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpId)
        }
      }
    }
    // SharedSQLiteStatement compiles the DELETE once and lends it out through acquire and release,
    // so clearTable reuses it across calls.
    this.__preparedStmtOfClearTable = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM device_charge_percent"
        return _query
      }
    }
  }

  /**
   * The write flag true marks this as a write for Room; the explicit transaction makes the insert
   * commit fully or not at all.
   */
  public override suspend fun add(entity: DeviceChargePercentEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDeviceChargePercentEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clearTable(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is released in the outer finally even if the transaction throws, so later
      // clearTable calls can acquire it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTable.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearTable.release(_stmt)
      }
    }
  })

  /**
   * Binds limit into LIMIT ? but reads only the first row, so it returns the row with the highest
   * id, or null when the table is empty or limit is 0. Example: with ids 3, 7 and 9 and limit 5,
   * the cursor yields 9, 7, 3, and the result is the entity with id 9.
   */
  public override suspend fun get(limit: Int): DeviceChargePercentEntity? {
    val _sql: String = "SELECT * FROM device_charge_percent ORDER BY id DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The read flag false and the cancellation signal let a cancelled coroutine abort the query;
    // the cursor and statement are released in finally either way.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<DeviceChargePercentEntity?> {
      public override fun call(): DeviceChargePercentEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_cursor, "percent")
          val _cursorIndexOfIsCharging: Int = getColumnIndexOrThrow(_cursor, "isCharging")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: DeviceChargePercentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPercent: Int
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent)
            val _tmpIsCharging: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCharging)
            _tmpIsCharging = _tmp != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            _result = DeviceChargePercentEntity(_tmpPercent, _tmpIsCharging, _tmpDate, _tmpId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Binds percent as an integer and compares it with LIKE; rows come newest id first, and an empty
   * list, not null, is returned when nothing matches.
   */
  public override suspend fun getByPercent(percent: Int): List<DeviceChargePercentEntity> {
    val _sql: String = "SELECT * FROM device_charge_percent WHERE percent LIKE ? ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, percent.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DeviceChargePercentEntity>> {
      public override fun call(): List<DeviceChargePercentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_cursor, "percent")
          val _cursorIndexOfIsCharging: Int = getColumnIndexOrThrow(_cursor, "isCharging")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // The list is presized to the cursor's row count.
          val _result: MutableList<DeviceChargePercentEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DeviceChargePercentEntity
            val _tmpPercent: Int
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent)
            val _tmpIsCharging: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCharging)
            _tmpIsCharging = _tmp != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            _item = DeviceChargePercentEntity(_tmpPercent, _tmpIsCharging, _tmpDate, _tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * This DAO needs no type converters, so AppDatabase_Impl registers an empty list for it.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
