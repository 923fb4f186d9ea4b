/*
 * Context helpers for finding the hosting activity, reading night mode, getting the notification
 * manager and reading the current process name.
 */
package org.garbevio.tools.core.extensions

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build

import androidx.activity.ComponentActivity

fun Context.getActivity(): ComponentActivity? {
    // Unwraps ContextWrapper chains recursively until a ComponentActivity is found; an application
    // or other non-wrapper context ends in null.
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context.isSystemInDarkTheme(): Boolean {
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

@SuppressLint("PrivateApi")
fun Context.getCurrentProcessName(): String? {
    return runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Before Android P there is no public API, so ActivityThread.currentProcessName is
            // called by reflection; any failure yields null through runCatching.
            Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName")
                .invoke(null) as String
        }
    }.getOrNull()
}
