/*
 * Queues a ShowNotificationWorker job typed "UserPresent" each time the user unlocks the device,
 * once register has attached the receiver to a context. Calling unregister on the same context
 * stops further jobs.
 */
package org.garbevio.tools.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.garbevio.tools.workers.ShowNotificationWorker

class UserPresentReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // A null context leaves nowhere to get WorkManager from, so nothing is queued.
    if (context == null) return
    val inputData =
      hashMapOf<String, Any>("notification_type" to "UserPresent")
        .let { Data.Builder().putAll(it).build() }
    val showNotificationWorkerRequest =
      OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java).setInputData(inputData).build()
    WorkManager.getInstance(context).enqueue(showNotificationWorkerRequest)
  }

  fun register(context: Context) {
    val intentFilter = IntentFilter()
    intentFilter.addAction(Intent.ACTION_USER_PRESENT)
    context.registerReceiver(this, intentFilter)
  }

  fun unregister(context: Context) {
    context.unregisterReceiver(this)
  }
}
