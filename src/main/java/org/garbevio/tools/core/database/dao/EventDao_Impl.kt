/*
 * Reads and writes rows of the events table through a RoomDatabase. Inserts go through one
 * insertion adapter and deletes through two shared prepared statements, all built once in init,
 * while getBy builds a fresh filtered query on each call. Every method suspends through
 * CoroutinesRoom.execute. Writes run inside an explicit transaction that is marked successful only
 * after the statement completes, so an exception rolls it back. Acquired statements and cursors
 * are released in finally blocks, so pooled statements return even when a call fails.
 */
package org.garbevio.tools.core.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.garbevio.tools.core.database.entities.EventEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EventDao_Impl(
    __db: RoomDatabase,
) : EventDao {
    private val __db: RoomDatabase

    /**
     * Binds and runs the INSERT OR REPLACE used by add, reusing one compiled statement across
     * calls.
     */
    private val __insertionAdapterOfEventEntity: EntityInsertionAdapter<EventEntity>

    private val __preparedStmtOfRemoveByName: SharedSQLiteStatement

    private val __preparedStmtOfClearTable: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfEventEntity = object : EntityInsertionAdapter<EventEntity>(__db) {
            // nullif turns an id of 0, the EventEntity default, into NULL so SQLite assigns a
            // fresh id; any other id replaces the existing row with that id.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `events` (`name`,`extra`,`date`,`id`) VALUES (?,?,?,nullif(?, 0))"

            protected override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
                statement.bindString(1, entity.name)
                // extra is nullable in the entity, so a missing value is bound as SQL NULL rather
                // than as a string.
                if (entity.extra == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.extra)
                }
                statement.bindLong(3, entity.date)
                statement.bindLong(4, entity.id)
            }
        }
        // LIKE makes % and _ in the given name act as wildcards, so one call can delete several
        // events.
        this.__preparedStmtOfRemoveByName = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM events WHERE name LIKE ?"
                return _query
            }
        }
        this.__preparedStmtOfClearTable = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM events"
                return _query
            }
        }
    }

    /**
     * Returns the row id SQLite gave the inserted or replaced row; the true flag tells Room this
     * work runs in a transaction.
     */
    public override suspend fun add(item: EventEntity): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfEventEntity.insertAndReturnId(item)
            __db.setTransactionSuccessful()
            _result
        } finally {
            __db.endTransaction()
        }
    })

    public override suspend fun getBy(
        name: String?,
        extra: String?,
        date: Long,
    ): List<EventEntity> {
        // A null filter matches every row; `date` is how far back from now events are kept, in milliseconds.
        val _sql: String = "SELECT * FROM events WHERE (? IS NULL OR name LIKE ?) AND (? IS NULL OR extra LIKE ?) AND date > CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) - ? ORDER BY id ASC"
        // There are five placeholders because each nullable filter appears twice, once for the IS
        // NULL test and once for LIKE, so each value must be bound to both of its slots in order.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
        var _argIndex: Int = 1
        if (name == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, name)
        }
        _argIndex = 2
        if (name == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, name)
        }
        _argIndex = 3
        if (extra == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, extra)
        }
        _argIndex = 4
        if (extra == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, extra)
        }
        // Example: date = 86400000 keeps only events stamped within the last 24 hours, since the
        // SQL compares each row against the current epoch milliseconds minus this value.
        _argIndex = 5
        _statement.bindLong(_argIndex, date)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The cancellation signal lets Room abort the read if the calling coroutine is cancelled;
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<EventEntity>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, "extra")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                // Sized from the cursor's row count; rows arrive in ascending id order, and no
                // matches give an empty list, not null.
                val _result: MutableList<EventEntity> = ArrayList<EventEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: EventEntity
                    val _tmpName: String
                    _tmpName = _cursor.getString(_columnIndexOfName)
                    val _tmpExtra: String?
                    if (_cursor.isNull(_columnIndexOfExtra)) {
                        _tmpExtra = null
                    } else {
                        _tmpExtra = _cursor.getString(_columnIndexOfExtra)
                    }
                    val _tmpDate: Long
                    _tmpDate = _cursor.getLong(_columnIndexOfDate)
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    // Constructor order is name, extra, date, id, matching the entity declaration.
                    _item = EventEntity(_tmpName, _tmpExtra, _tmpDate, _tmpId)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                // Both releases sit in finally, so the pooled query returns even if reading a
                // column throws.
                _statement.release()
            }
        })
    }

    /**
     * Deletes with the same wildcard LIKE matching as its statement, and the affected row count is
     * discarded.
     */
    public override suspend fun removeByName(name: String): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveByName.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, name)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even when the delete
            // throws, so later calls can reuse it.
            __preparedStmtOfRemoveByName.release(_stmt)
        }
    })

    /**
     * Removes every event row in one transaction.
     */
    public override suspend fun clearTable(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTable.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClearTable.release(_stmt)
        }
    })

    /**
     * No type converters are needed because every column is a String, a nullable String or a Long.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
