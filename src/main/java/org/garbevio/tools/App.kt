/*
 * Starts Koin with the app and database modules and then pulls objects out of it, so startKoin
 * must stay first. Every later get() resolves from the global container and would throw before
 * that container exists.
 */
package org.garbevio.tools

import android.app.Application
import androidx.work.Configuration
import app.di.KoinModules
import org.garbevio.tools.broadcast_receivers.BatteryChargeReceiver
import org.garbevio.tools.broadcast_receivers.BatteryLowReceiver
import org.garbevio.tools.broadcast_receivers.ChargeBroadcastReceiver
import org.garbevio.tools.broadcast_receivers.PackageInstallReceiver
import org.garbevio.tools.broadcast_receivers.PackageRemoveReceiver
import org.garbevio.tools.broadcast_receivers.UserPresentReceiver
import org.garbevio.tools.core.navigation.ActivityHolder
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts the container, tracks activities and registers the receivers that can only be
 * registered at run time. WorkManager is initialised on demand from [workManagerConfiguration].
 */
class App : Application(), Configuration.Provider {

    /**
     * The builder gets no settings, so WorkManager runs on its defaults.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(KoinModules.appModule, KoinModules.databaseModule)
        }
        get<ActivityHolder>().init(this)

        get<BatteryChargeReceiver>().register(this)
        get<BatteryLowReceiver>().register(this)
        get<PackageInstallReceiver>().register(this)
        get<PackageRemoveReceiver>().register(this)
        // DefinitionModules binds UserPresentReceiver as a single, so this registers the one
        // shared instance.
        get<UserPresentReceiver>().register(this)
        // This receiver is constructed directly rather than taken from Koin, so nothing else holds
        // a reference to the registered instance.
        ChargeBroadcastReceiver().registerReceiver(this)
    }
}
