/*
 * Reads device state from Settings and system services: screen brightness as a percent, airplane
 * mode, wired headphones and location. The content resolver and services are looked up lazily on
 * first use. Every query catches exceptions and falls back to 0 or false.
 */
package org.garbevio.tools.core.utils

import android.app.Service
import android.content.Context
import android.location.LocationManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.provider.Settings

class SystemPropertiesProvider(private val context: Context) {

    private val contentResolver by lazy { context.contentResolver }
    private val locationManager by lazy { context.getSystemService(Service.LOCATION_SERVICE) as LocationManager }
    private val audioManager by lazy { context.getSystemService(Service.AUDIO_SERVICE) as AudioManager }

    fun getScreenBrightnessPercent(): Int = ScreenBrightnessConverter.INSTANCE.convertLinearBrightnessToPercent(
        runCatching {
            // The raw SCREEN_BRIGHTNESS value; if reading it throws, 0f goes to the converter.
            Settings.System.getFloat(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        }.getOrElse {
            0f
        }
    )

    fun isFlightModeEnabled() = runCatching {
        Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }.getOrElse { false }

    fun isHeadphonesConnected(): Boolean {
        return runCatching {
            // Only output devices are checked, and only wired headphones or a wired headset count;
            // other output types leave this false.
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            devices.any {
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
            }
        }.getOrDefault(false)
    }

    fun isLocationEnabled(): Boolean {
        return runCatching {
            // API 28+ asks LocationManager directly; older releases read LOCATION_MODE, where any
            // nonzero mode means location is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                locationManager.isLocationEnabled
            else
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != 0
        }.getOrDefault(false)
    }

}
