/*
 * Activity helpers: one turns an activity-result callback into a suspend call, and the others open
 * Play Store or URI links with ACTION_VIEW and swallow failures.
 */
package org.garbevio.tools.core.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <I, O> ComponentActivity.awaitActivityResult(
    contract: ActivityResultContract<I, O>,
    key: String,
    input: I
): O = suspendCancellableCoroutine { continuation ->
    lateinit var launcher: ActivityResultLauncher<I>
    // Registering through the registry with an explicit key, unlike registerForActivityResult,
    // works after the activity has started; the key must be unique among pending requests.
    launcher = activityResultRegistry.register(
        key = key,
        contract = contract,
        callback = { result -> launcher.unregister(); continuation.resumeSafely(result) }
    )
    launcher.launch(input)
    // Unregisters on the result or on cancellation so the registry drops the callback. The
    // callback uses resumeSafely because a result may arrive after cancellation.
    continuation.invokeOnCancellation { launcher.unregister() }
}

fun Activity.openAppInGooglePlay() {
    runCatching {
        // The market scheme targets the Play Store app; if nothing handles it, startActivity
        // throws and the web URL is opened instead.
        val intent = "market://details?id=$packageName".toUri()
        startActivity(Intent(Intent.ACTION_VIEW, intent))
    }.onFailure {
        val intent = "https://play.google.com/store/apps/details?id=$packageName".toUri()
        openUri(intent)
    }
}

fun Activity.openUri(uri: Uri) {
    kotlin.runCatching {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
