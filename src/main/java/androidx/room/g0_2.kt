/*
 * Gives out one reusable compiled statement for a query, and compiles a fresh one whenever the
 * shared one is already in use. Callers must pass every acquired statement back to release.
 */
package androidx.room

import i4.j_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class g0_2(private val database: RoomDatabase) {

    // Set while the shared statement is handed out to a caller.
    private val lock = AtomicBoolean(false)

    /**
     * Compiled on the first acquire that wins the flag, and reused after that.
     */
    private val stmt by lazy { database.compileStatement(createQuery()) }

    abstract fun createQuery(): String

    open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    open fun acquire(): j_2 {
        assertNotMainThread()
        // Only one caller at a time gets the shared statement. Concurrent callers each get their
        // own, which release ignores.
        return if (lock.compareAndSet(false, true)) {
            stmt
        } else {
            database.compileStatement(createQuery())
        }
    }

    open fun release(statement: j_2) {
        // Identity check: returning a fresh statement must not free the shared one.
        if (statement === stmt) {
            lock.set(false)
        }
    }
}
