/*
 * Posts a notification for each newly installed app by queuing a ShowNotificationWorker job that
 * carries the app's label and icon URI. The package name comes from the intent's data URI, and the
 * package manager extensions turn it into label and icon. Updates of an installed app and apps
 * without a label produce no job.
 */
package org.garbevio.tools.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.garbevio.tools.core.extensions.getPackageIconUri
import org.garbevio.tools.core.extensions.getPackageLabel
import org.garbevio.tools.workers.ShowNotificationWorker

class PackageInstallReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    if (context == null || intent == null) return
    // EXTRA_REPLACING is true while an existing app is being updated, so only first installs get
    // through.
    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return

    // For data "package:com.example.app" the scheme-specific part is "com.example.app".
    val packageName = intent.data?.encodedSchemeSpecificPart ?: return
    val packageLabel = context.packageManager.getPackageLabel(packageName) ?: return
    // A missing icon still lets the notification through, and orEmpty keeps every map value
    // non-null.
    val packageIconUri = context.packageManager.getPackageIconUri(packageName)?.toString().orEmpty()

    val inputData =
      hashMapOf<String, Any>(
          "notification_type" to "PackageInstall",
          "notification_app_name" to packageLabel,
          "notification_app_icon_uri" to packageIconUri,
        )
        .let { Data.Builder().putAll(it).build() }

    val showNotificationWorkerRequest =
      OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java).setInputData(inputData).build()
    WorkManager.getInstance(context).enqueue(showNotificationWorkerRequest)
  }

  fun register(context: Context) {
    val intentFilter =
      IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        // Package broadcasts carry a "package:" data URI; without this scheme the filter would
        // match none of them.
        addDataScheme("package")
      }
    context.registerReceiver(this, intentFilter)
  }

  fun unregister(context: Context) {
    context.unregisterReceiver(this)
  }
}
