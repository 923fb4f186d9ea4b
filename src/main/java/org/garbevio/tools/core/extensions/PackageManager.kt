/*
 * PackageManager lookups that return null instead of throwing when a package is missing, built on
 * a version-aware getApplicationInfo call.
 */
package org.garbevio.tools.core.extensions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.net.toUri

fun PackageManager.getApplicationInfoCompat(
    packageName: String,
    flags: Int = 0
): ApplicationInfo? {
    return runCatching {
        // Android 13 deprecated the int-flag overload in favour of ApplicationInfoFlags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            getApplicationInfo(packageName, flags)
        }
    }.getOrNull()
}

fun PackageManager.getPackageLabel(packageName: String): String? {
    return getApplicationInfoCompat(packageName)?.loadLabel(this)?.toString()
}

fun PackageManager.getPackageIconUri(packageName: String): Uri? {
    return runCatching {
        // A missing package returns null, and icon 0 means no icon resource, which also gives
        // null.
        val iconId = getApplicationInfoCompat(packageName)?.icon ?: return null
        "android.resource://$packageName/$iconId".takeIf { iconId != 0 }?.toUri()
    }.getOrNull()
}
