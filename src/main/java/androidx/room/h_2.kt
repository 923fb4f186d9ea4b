/*
 * Provides static helpers for building a database and for running a Callable off the calling
 * coroutine. Both helpers run the Callable directly when the database is open and already in a
 * transaction. Otherwise they run it on a CoroutineDispatcher made from the database's executor
 * and cached in backingFieldMap.
 */
package androidx.room

import android.content.Context
import android.os.CancellationSignal
import jf.y0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class h_2 {

    companion object {

        @JvmStatic
        fun <T : RoomDatabase> a(context: Context, klass: Class<T>, name: String?): w_2<T> {
            // Throws when hf.i_2.X1 accepts the name. The message points callers to the in-memory
            // builder.
            if (hf.i_2.X1(name)) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. " +
                        "If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }

            return w_2(context, klass, name)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun <V> b(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<V>): V {
            // Inside an open transaction the Callable runs directly on the caller's thread instead
            // of being dispatched.
            if (database.isOpenInternal() && database.inTransaction()) {
                return callable.call()
            }
            s.l_2.d(coroutineContext.get(h0_2.b))
            val backingFieldMap = database.backingFieldMap
            // The dispatcher is created once per database and stored under this key, so later
            // calls reuse it.
            var dispatcher = backingFieldMap.get("QueryDispatcher")
            if (dispatcher == null) {
                dispatcher = database.queryExecutor.asCoroutineDispatcher()
                backingFieldMap.put("QueryDispatcher", dispatcher)
            }
            val queryDispatcher = dispatcher as CoroutineDispatcher

            // Bridges the launched job to the suspended caller: the Callable's result or exception
            // resumes the continuation.
            return suspendCancellableCoroutine { continuation ->
                val job = y0_2.b.launch(queryDispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                // On cancellation, f_2 case 0 cancels the signal if one was given, then calls
                // a(null) on the launched job.
                continuation.invokeOnCancellation(f_2(0, signal, job) as (Throwable?) -> Unit)
            }
        }

        @JvmStatic
        suspend fun <V> c(database: RoomDatabase, callable: Callable<V>): V {
            if (database.isOpenInternal() && database.inTransaction()) {
                return callable.call()
            }
            s.l_2.d(coroutineContext.get(h0_2.b))
            val backingFieldMap = database.backingFieldMap
            // Uses a separate cache key, wrapping the transaction executor instead of the query
            // executor.
            var dispatcher = backingFieldMap.get("TransactionDispatcher")
            if (dispatcher == null) {
                dispatcher = database.transactionExecutor.asCoroutineDispatcher()
                backingFieldMap.put("TransactionDispatcher", dispatcher)
            }
            // Unlike b, this neither launches a separate job nor takes a CancellationSignal. It
            // switches context and suspends until the Callable returns.
            return withContext(dispatcher as CoroutineDispatcher) { callable.call() }
        }
    }
}
