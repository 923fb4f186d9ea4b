/*
 * Answers network questions through the connectivity and Wi-Fi system services. It offers a cold
 * flow that turns default-network callbacks into NetworkStatus values, plus one-shot checks for
 * internet capability, Wi-Fi being on, and Wi-Fi signal strength. Both services are fetched once
 * at construction and shared by every call.
 */
package org.garbevio.tools.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.garbevio.tools.core.model.NetworkStatus

class NetworkInfoProvider(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Emits the default network's changes for as long as it is collected.
     */
    fun getNetworkStatus(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not suspend; if the flow's buffer is full the value is dropped
                // instead of blocking the callback thread.
                trySend(NetworkStatus.Available)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(NetworkStatus.Losing)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Lost)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        // Each collector registers its own callback. awaitClose keeps the flow open until
        // collection is cancelled and then unregisters the callback.
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    /**
     * Returns false when there is no active network, because the null capabilities make the
     * comparison with true fail.
     */
    fun isNetworkAvailable(): Boolean = connectivityManager
        .getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isWiFiEnabled(): Boolean = wifiManager.isWifiEnabled

    /**
     * Signal strength of the current Wi-Fi connection, 0 to 100.
     */
    @Suppress("DEPRECATION")
    fun getWifiStrengthPercent(): Int =
        WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 101)
}
