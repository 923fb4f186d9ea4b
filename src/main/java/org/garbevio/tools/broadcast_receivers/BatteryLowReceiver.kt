/*
 * Queues a ShowNotificationWorker job typed "BatteryLow" each time the system reports a low
 * battery, once register has attached the receiver to a context. Every broadcast queues a new job,
 * and unregister on the same context stops further ones.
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

class BatteryLowReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // A null context leaves no way to get WorkManager, so nothing is queued.
    if (context == null) return
    val inputData =
      hashMapOf<String, Any>("notification_type" to "BatteryLow")
        .let { Data.Builder().putAll(it).build() }
    val showNotificationWorkerRequest =
      OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java).setInputData(inputData).build()
    WorkManager.getInstance(context).enqueue(showNotificationWorkerRequest)
  }

  fun register(context: Context) {
    val intentFilter = IntentFilter()
    intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
    context.registerReceiver(this, intentFilter)
  }

  fun unregister(context: Context) {
    context.unregisterReceiver(this)
  }
}
