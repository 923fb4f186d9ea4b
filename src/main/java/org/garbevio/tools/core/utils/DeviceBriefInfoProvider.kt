/*
 * Captures the Android release, model, manufacturer and screen resolution once, at construction,
 * as read-only strings.
 */
package org.garbevio.tools.core.utils

import android.content.Context
import android.os.Build

class DeviceBriefInfoProvider(context: Context) {
    val androidVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MODEL
    val deviceManufacturer: String = Build.MANUFACTURER

    /**
     * Gives, for example, "1080 x 2340".
     */
    val screenResolution = context.resources.displayMetrics.let {
        "${it.widthPixels} x ${it.heightPixels}"
    }
}
