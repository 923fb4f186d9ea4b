/*
 * Bundles many unrelated factories and actions behind one no-argument function object. The
 * constructor stores an untyped source and a caseIndex, and each invoke casts source to the type
 * its case expects, then builds, reads or returns a single value from it. Cases 3, 7 and 14
 * delegate to runUnit, which performs a side effect and leads invoke to return Unit. The instance
 * keeps no state beyond those two fields. A source of the wrong type for the chosen case fails at
 * its cast with ClassCastException.
 */
package app.textfield

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import animation.AnimatedState
import builders.PolyBuilder
import cache.SqlCache
import app.messaging.ErrorCallback
import colors.ColorKey
import com.ironsource.adapters.ironsource.AdapterSupport
import connection.ConfigRouteHolder
import coroutines.CoroutineName
import coroutines.JobHolder
import coroutines.Serializers
import data.ConfigWrapper
import data.DatabaseHolder
import db.DbTask
import descriptors.ContextDescriptor
import descriptors.DescriptorImpl
import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import errors.ErrorHolder
import events.EventConfig
import flags.Flag
import geometry.Offset
import inject.Provider
import insets.ViewInsetsHelper
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Calendar
import model.Holder
import producers.Producer
import resources.ResourcesHost
import resources.ResourcesWrapper
import scope.ScopeFactory
import selection.SelectionHolder
import serializers.PolyContext
import settings.Config
import sqlite.DatabaseConfig
import sqlite.OpenHelper
import storage.Storage
import time.TimeHolder
import util.Utils
import validation.Checks
import viewmodel.ViewModelProvider
import work.ConfigSource
import work.Snapshot
import work.Worker

/**
 * source is cast differently in each case, and caseIndex picks the branch; any index not matched
 * in invoke, negative or above 28, reaches the certificate branch at the end.
 */
class MultiCaseProvider(@JvmField val source: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    /**
     * Side-effect path shared by invoke cases 3, 7 and 14. Index 3 drops the file's absolute path
     * from SqlCache.activePaths, index 7 flushes a Worker, and every other index, 14 included,
     * treats source as a DbTask and executes it.
     */
    fun runUnit() {
        val target = source
        if (caseIndex == 3) {
            target as File
            val cache = SqlCache.lock
            // The removal runs while holding SqlCache.lock, so it is serialized against any other
            // block synchronized on that object; returning from inside the block still releases
            // the monitor.
            synchronized(cache) {
                SqlCache.activePaths.remove(target.absolutePath)
                return
            }
        }
        if (caseIndex == 7) {
            target as Worker
            target.flush()
            return
        }
        target as DbTask
        target.execute()
    }

    override fun `invoke`(): Any? {
        val value = source
        when (caseIndex) {
            0 -> {
                value as ViewHost
                // The service is looked up by its string name on the view's context and cast to
                // InputMethodManager; a null result fails the non-null cast with an exception
                // instead of returning null.
                val service = value.view.context.getSystemService("input_method")
                return service as InputMethodManager
            }
            1 -> {
                value as InputHolder
                val view = value.view
                // The false argument marks the connection as not being a full editor.
                return BaseInputConnection(view, false)
            }
            2 -> {
                value as SelectionHolder
                val offset = value.positionState.value
                // An offset that is unspecified, by equality with Offset.Unspecified or by
                // isUnspecified, yields null; otherwise positionState is read a second time and
                // that value is passed to the converter.
                val result = if (offset == Offset.Unspecified || offset.isUnspecified()) {
                    null
                } else {
                    value.converter.convert(value.positionState.value)
                }
                return result
            }
            3 -> {
                runUnit()
                return Unit
            }
            4 -> {
                value as ViewModelStoreOwner
                val factory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
                val provider = ViewModelProvider(value, factory)
                val viewModel = provider.get(ViewModel::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
                return viewModel
            }
            5 -> {
                value as ConfigSource
                val snapshot = Snapshot(value.primary, value.secondary)
                return snapshot
            }
            6 -> {
                val context = source as Context
                val storage = Storage.create(context)
                return storage
            }
            7 -> {
                runUnit()
                return Unit
            }
            8 -> {
                value as SharedSQLiteStatement
                val readyToUse = value.createNewStatement()
                return readyToUse
            }
            9 -> {
                value as DatabaseConfig
                val helper: OpenHelper
                // Only a named database with useNoBackupDirectory set is placed under
                // noBackupFilesDir and passed as an absolute path. Otherwise the bare name is
                // passed through, and a null name always takes this second branch.
                if (value.name != null && value.useNoBackupDirectory) {
                    val context = value.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(noBackupFilesDir, value.name)
                    val helperContext = value.context
                    val absolutePath = file.absolutePath
                    val callback = value.callback
                    val allowDataLoss = value.allowDataLoss
                    helper = OpenHelper(helperContext, absolutePath, ViewInsetsHelper(null, 14), callback, allowDataLoss)
                } else {
                    val helperContext = value.context
                    val name = value.name
                    val callback = value.callback
                    val allowDataLoss = value.allowDataLoss
                    helper = OpenHelper(helperContext, name, ViewInsetsHelper(null, 14), callback, allowDataLoss)
                }
                // Applied after construction in both branches, copying the config's
                // writeAheadLogging flag onto the helper.
                helper.setWriteAheadLoggingEnabled(value.writeAheadLogging)
                return helper
            }
            10 -> {
                value as AnimatedState
                // The animated value is stored untyped and must be a Number, which is converted to
                // Float; an Int 3, for example, gives 3.0f.
                return (value.value as Number).toFloat()
            }
            11 -> {
                val target = source
                AdapterSupport.check(target)
                AdapterSupport.check(target)
                throw NullPointerException()
            }
            12 -> {
                value as Provider<*>
                // The provider's result must be a ConfigWrapper, and its wrapped value is returned
                // instead of the wrapper.
                return (value.get() as ConfigWrapper).value
            }
            13 -> {
                value as ResourcesHost
                // Wraps the host's own (super) resources, not its overridden ones.
                val resources = ResourcesHost.superResources(value)
                return ResourcesWrapper(resources)
            }
            14 -> {
                runUnit()
                return Unit
            }
            15 -> {
                value as ColorKey
                // Joins the three parts with '#'; first 1, second 2 and third 3 give "1#2#3".
                return "${value.first}#${value.second}#${value.third}"
            }
            16 -> {
                return if (caseIndex == 16) {
                    val config = value as Config
                    config.count
                } else {
                    value as DescriptorImpl
                    Serializers.hashOf(value, value.typeParameters)
                }
            }
            17 -> {
                return if (caseIndex == 17) {
                    Checks.isEnabled(value as Holder)
                } else {
                    val flag = value as Flag
                    flag.isSet
                }
            }
            18 -> {
                // The calendar takes the shared TimeHolder.timeZone, not the device default, and
                // is then set to the holder's millis, so each call returns a new Calendar for that
                // instant.
                val calendar = Calendar.getInstance(TimeHolder.timeZone)
                val timeMillis = (value as TimeHolder).millis
                calendar.timeInMillis = timeMillis
                return calendar
            }
            19 -> {
                val manager = (value as DatabaseHolder).manager
                // A pooled manager opens the writable database under the pool's monitor, counts
                // one more use and records the calling thread, and only then calls withDatabase,
                // which runs outside that lock. A non-pooled manager instead holds manager.lock
                // through both the open and the withDatabase call.
                return if (manager.pooled) {
                    val pool = manager.pool
                    val database = synchronized(pool) {
                        pool.database = (pool.helper as SQLiteOpenHelper).writableDatabase
                        pool.useCount++
                        (pool.threads as MutableSet<Thread>).add(Thread.currentThread())
                        (pool.database as SQLiteDatabase?)!!
                    }
                    manager.withDatabase(database)
                } else {
                    synchronized(manager.lock) {
                        val writableDatabase = manager.openHelper.writableDatabase
                        manager.withDatabase(writableDatabase)
                    }
                }
            }
            20 -> {
                var digest: MessageDigest? = null
                try {
                    // If the platform has no MD5 implementation, the failure is wrapped in
                    // IllegalStateException and reported to the holder's callback, and null is
                    // returned instead of thrown.
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    val callback = (value as ErrorHolder).callback
                    (callback as ErrorCallback).onFailure(IllegalStateException("Storage cannot work with templates!", e))
                }
                return digest
            }
            21 -> {
                val job = Utils.combine(JobHolder(null), ScopeFactory(1))
                val config = value as EventConfig
                val plus = job.plus(config.baseContext)
                // The name is the config name plus "-context"; a name of "sync" gives
                // "sync-context". It is added after the config's base context.
                val name = CoroutineName("${config.name}-context")
                return plus.plus(name)
            }
            22 -> {
                return (source as Producer).produce()
            }
            23 -> {
                return if (caseIndex == 17) {
                    Checks.isEnabled(value as Holder)
                } else {
                    val flag = value as Flag
                    flag.isSet
                }
            }
            24 -> {
                return if (caseIndex == 24) {
                    Utils.arrayIterator(value as Array<*>)
                } else {
                    (value as Iterable<*>).iterator()
                }
            }
            25 -> {
                return if (caseIndex == 24) {
                    Utils.arrayIterator(value as Array<*>)
                } else {
                    value as Iterable<*>
                    val iter = value.iterator()
                    iter
                }
            }
            26 -> {
                return value
            }
            27 -> {
                val kind = PolymorphicKind.Instance
                val typeParameters = arrayOf<SerialDescriptor>()
                val context = value as PolyContext
                // Builds a descriptor under the serial name kotlinx.serialization.Polymorphic with
                // the polymorphic kind and no type parameters, configured by a PolyBuilder over
                // the context. The result is then paired with the context's class.
                val descriptor = Serializers.buildDescriptor("kotlinx.serialization.Polymorphic", kind, typeParameters, PolyBuilder(context, 21))
                val contextClass = context.contextClass
                return ContextDescriptor(descriptor, contextClass)
            }
            28 -> {
                return if (caseIndex == 16) {
                    val config = value as Config
                    config.count
                } else {
                    value as DescriptorImpl
                    Serializers.hashOf(value, value.typeParameters)
                }
            }
            else -> {
                // The route's chain must be non-null, and every certificate must be an
                // X509Certificate, or the cast inside map fails. The returned list keeps the
                // chain's order.
                val chain = (value as ConfigRouteHolder).chain!!
                val certificates = chain.certificates() as Iterable<Certificate>
                return certificates.map { it as X509Certificate }
            }
        }
    }
}
