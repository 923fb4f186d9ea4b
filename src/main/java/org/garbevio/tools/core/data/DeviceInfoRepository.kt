/*
 * Reads the device advertising ID and checks whether it appears in a space-separated ID list from
 * remote config, doing the check on the IO context.
 */
package org.garbevio.tools.core.data

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig

class DeviceInfoRepository(
    private val context: Context,
    private val remoteConfig: RemoteConfig
) {
    suspend fun isDeviceExceptional() = withIoContext {
        val deviceId = getDeviceAdId()
        // An empty ID always gives false, even if the split list holds empty tokens from doubled
        // spaces.
        deviceId.isNotEmpty() && remoteConfig.deviceIdFilter.split(' ').contains(deviceId)
    }

    /**
     * Any failure gives an empty string: an exception from the lookup, limited ad tracking or a
     * null ID.
     */
    fun getDeviceAdId() = runCatching {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

        check(adInfo.isLimitAdTrackingEnabled.not()) { "User has limit ad tracking" }

        adInfo.id!!
    }.getOrDefault("")
}
