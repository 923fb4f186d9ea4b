/*
 * Reacts to app removal by deleting the app's stored entry from InstalledPackageRepository and
 * queuing a ShowNotificationWorker job named after the removed app. The work runs in a coroutine
 * on Dispatchers.IO, so onReceive returns before the repository calls finish. The label comes from
 * the repository, not the package manager, and a package the repository doesn't know yields
 * neither a deletion nor a notification.
 */
package org.garbevio.tools.broadcast_receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.garbevio.tools.core.data.InstalledPackageRepository
import org.garbevio.tools.workers.ShowNotificationWorker

class PackageRemoveReceiver : BroadcastReceiver(), KoinComponent {
  /**
   * Resolved lazily through Koin on first use, which happens inside the coroutine.
   */
  private val installedPackageRepository by inject<InstalledPackageRepository>()

  @SuppressLint("UnsafeProtectedBroadcastReceiver")
  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent == null || context == null) return
    // Skips the removal half of an app update, so stored entries survive updates.
    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return

    // A fresh scope per broadcast, bound to no lifecycle; with NonCancellable as its job the scope
    // itself is never cancelled.
    val coroutineScope = CoroutineScope(Dispatchers.IO + NonCancellable)

    coroutineScope.launch {
      val packageName = intent.data?.encodedSchemeSpecificPart ?: return@launch
      // The label must be read before the stored entry is deleted
      val packageLabel = installedPackageRepository.getPackageLabel(packageName) ?: return@launch
      installedPackageRepository.delete(packageName)

      val inputData =
        hashMapOf<String, Any>(
            "notification_type" to "PackageRemove",
            "notification_app_name" to packageLabel,
          )
          .let { Data.Builder().putAll(it).build() }

      val showNotificationWorkerRequest =
        OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java).setInputData(inputData).build()
      WorkManager.getInstance(context).enqueue(showNotificationWorkerRequest)
    }
  }

  fun register(context: Context) {
    val intentFilter =
      IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Limits matches to intents whose data uses the "package" scheme, the form these
        // broadcasts take.
        addDataScheme("package")
      }
    context.registerReceiver(this, intentFilter)
  }

  fun unregister(context: Context) {
    context.unregisterReceiver(this)
  }
}
