/*
 * Checks and requests runtime permissions through the activity held by ActivityHolder. Each
 * request starts the system dialog through awaitActivityResult in an async child. It then polls
 * every 100 ms until the permission is granted or that child completes, and returns a fresh grant
 * check. If no activity is held, the child finishes at once with null and the result is just the
 * current grant state. Because withContext waits for its children, neither method returns before
 * the async request finishes.
 */
package org.garbevio.tools.core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.garbevio.tools.MainActivity
import org.garbevio.tools.core.extensions.awaitActivityResult
import org.garbevio.tools.core.navigation.ActivityHolder

class PermissionRequestProvider(
    private val context: Context,
    private val activityHolder: ActivityHolder
) {

    /**
     * Below Android 13 posting notifications needs no runtime permission, so this reports true.
     */
    val isNotificationsPermissionsGranted: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        else
            true;

    fun isPermissionGranted(permission: String): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED

    suspend fun requestNotificationPermission(): Boolean = withContext(Dispatchers.Main) {
        val permissionRequestResult = async {
            val activity = activityHolder.activity ?: return@async null
            activityHolder.activity?.awaitActivityResult(
                ActivityResultContracts.RequestPermission(),
                NOTIFICATION_PERMISSION_REQUEST_KEY,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
        // Poll until the permission is granted or the request dialog is finished
        while (
            !isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) && !permissionRequestResult.isCompleted
        ) {
            delay(100L)
        }
        // REORDER_TO_FRONT brings an existing MainActivity to the front instead of stacking a new
        // one, and NEW_TASK is needed to start an activity from a Context that may not be an
        // Activity.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * True only when every entry in STORAGE_PERMISSIONS is granted.
     */
    val isStoragePermissionsGranted: Boolean
        get() = STORAGE_PERMISSIONS.all { isPermissionGranted(it) }

    suspend fun requestStoragePermission(): Boolean = withContext(Dispatchers.IO) {
        val permissionRequestResult = async {
            // Only still-missing permissions are requested; e.g. on Android 13 with images granted
            // and audio not, the array holds just READ_MEDIA_AUDIO.
            activityHolder.activity?.awaitActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                key = STORAGE_PERMISSION_REQUEST_KEY,
                STORAGE_PERMISSIONS.filter { !isPermissionGranted(it) }.toTypedArray()
            )
        }
        // Poll until the permissions are granted or the request dialog is finished
        while (isStoragePermissionsGranted.not() && !permissionRequestResult.isCompleted) {
            delay(100L)
        }
        isStoragePermissionsGranted
    }

    private companion object {

        private const val STORAGE_PERMISSION_REQUEST_KEY = "storage_permission"

        private const val NOTIFICATION_PERMISSION_REQUEST_KEY = "push_permission_request_key"

        /**
         * Android 13+ splits storage access into per-media permissions, so images and audio are
         * asked for; older releases use READ_EXTERNAL_STORAGE. Chosen once, when the companion is
         * initialized.
         */
        val STORAGE_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
            ) else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    }

}
