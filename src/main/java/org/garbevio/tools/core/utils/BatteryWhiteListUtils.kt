/*
 * Checks whether the Samsung Device Care package is installed and opens its never-sleep app list
 * through the currently held activity. It suspends until that screen returns a result.
 * canOpenNeverSleepList is the availability check. openNeverSleepWindow switches to the main
 * thread, builds an explicit intent and shows a long toast on any failure.
 */
package org.garbevio.tools.core.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.awaitActivityResult
import org.garbevio.tools.core.navigation.ActivityHolder

class BatteryWhiteListUtils(
    private val context: Context,
    private val activityHolder: ActivityHolder
) {
    /**
     * getPackageInfo throws when the package is absent, and any throwable maps to false.
     */
    fun canOpenNeverSleepList(): Boolean {
        return try {
            context.packageManager.getPackageInfo(DEVICE_CARE_PACKAGE, PackageManager.GET_META_DATA)
            true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Runs on Main because it launches an activity and shows a toast. It returns the runCatching
     * Result.
     */
    suspend fun openNeverSleepWindow() = withContext(Dispatchers.Main) {
        runCatching {
            val intentCareSettings = Intent().apply {
                /** Supported only on the Samsung - aka DeviceCare,
                 * the shortcut isn't available at the moment on deferent the devices */
                component = ComponentName(
                    DEVICE_CARE_PACKAGE,
                    DEVICE_CARE_NEVER_SLEEP_ACTIVITY
                )
                // Sends DEVICE_CARE_NEVER_SLEEP_LIST under the activity_type extra key.
                putExtra(ACTIVITY_TYPE, DEVICE_CARE_NEVER_SLEEP_LIST)
            }
            // With no held activity, nothing launches and no toast appears, because returning null
            // counts as success.
            val currentActivity = activityHolder.activity ?: return@runCatching null
            currentActivity.awaitActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SAMSUNG_DEVICE_CARE_REQUEST_KEY,
                intentCareSettings
            )
        }.onFailure {
            // Reached for any exception thrown while building or launching the intent.
            context.getString(R.string.error_open_never_sleep_list).also {
                Toast.makeText(
                    context,
                    it,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private companion object {
        /**
         * Key passed to awaitActivityResult for this launch.
         */
        const val SAMSUNG_DEVICE_CARE_REQUEST_KEY = "samsung_device_care"
        const val DEVICE_CARE_PACKAGE = "com.samsung.android.lool"
        const val ACTIVITY_TYPE = "activity_type"
        const val DEVICE_CARE_NEVER_SLEEP_LIST = 2
        const val DEVICE_CARE_NEVER_SLEEP_ACTIVITY =
            "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity"
    }
}
