/*
 * Stores and looks up installed package labels in the installed_packages table, keyed by package
 * name. add suspends through CoroutinesRoom, while delete and get run synchronously on the
 * caller's thread. Writes run in a transaction that commits only after the statement succeeds. The
 * shared delete statement and each lookup query are released in finally blocks, so they return to
 * Room even on failure.
 */
package org.garbevio.tools.core.database.dao

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.garbevio.tools.core.database.entities.InstalledPackageEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InstalledPackageDao_Impl(
    __db: RoomDatabase,
) : InstalledPackageDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfInstalledPackageEntity: EntityInsertionAdapter<InstalledPackageEntity>

    private val __preparedStmtOfDelete: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfInstalledPackageEntity = object : EntityInsertionAdapter<InstalledPackageEntity>(__db) {
            // packageName is the primary key, so adding an existing package replaces its label
            // instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `installed_packages` (`packageName`,`packageLabel`) VALUES (?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: InstalledPackageEntity) {
                statement.bindString(1, entity.packageName)
                statement.bindString(2, entity.packageLabel)
            }
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // Exact equality, unlike the LIKE deletes on events, so at most one package row is
                // removed.
                val _query: String = "DELETE FROM installed_packages WHERE packageName = ?"
                return _query
            }
        }
    }

    /**
     * Returns the SQLite row id of the written row.
     */
    public override suspend fun add(installedPackage: InstalledPackageEntity): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfInstalledPackageEntity.insertAndReturnId(installedPackage)
            __db.setTransactionSuccessful()
            _result
        } finally {
            __db.endTransaction()
        }
    })

    public override fun delete(packageName: String) {
        // Room throws here if this blocking call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, packageName)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt)
        }
    }

    public override fun get(packageName: String): InstalledPackageEntity? {
        val _sql: String = "SELECT * FROM installed_packages WHERE packageName = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, packageName)
        // Same check as in delete, made before the query runs.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
            val _cursorIndexOfPackageLabel: Int = getColumnIndexOrThrow(_cursor, "packageLabel")
            val _result: InstalledPackageEntity?
            if (_cursor.moveToFirst()) {
                val _item: InstalledPackageEntity
                val _tmpPackageName: String
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
                val _tmpPackageLabel: String
                _tmpPackageLabel = _cursor.getString(_cursorIndexOfPackageLabel)
                _item = InstalledPackageEntity(_tmpPackageName, _tmpPackageLabel)
                _result = _item
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * No type converters are needed since both columns are Strings.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
