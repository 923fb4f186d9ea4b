/*
 * Records an analytics delete event for the chosen permission category and gives the UI an Android
 * ACTION_DELETE intent for the package, which asks the system to uninstall that app. The caller's
 * uiCallback receives a lambda that builds the LaunchIntent side effect, so the UI layer is the
 * one that starts the intent.
 */
package org.garbevio.tools.features.package_permissions.usecase

import android.content.Intent
import android.net.Uri
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsSideEffect
import org.garbevio.tools.features.package_permissions.model.PackageToCheck
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsDeleteAppUseCase(private val eventsManager: EventsManager) {
    suspend operator fun invoke(
        actionType: PermissionCategory,
        packageToCheck: PackageToCheck,
        uiCallback: (() -> PackagePermissionsSideEffect) -> Unit,
    ) {
        withIoContext {
            // The when has no else branch, so it compiles only while it covers every
            // PermissionCategory value, and each category must have its own event.
            val event =
                when (actionType) {
                    PermissionCategory.Camera -> Event.AppsUsingCameraScreen.ClickDelete
                    PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.Delete
                    PermissionCategory.Location -> Event.AppsUsingLocationScreen.Delete
                    PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.Delete
                    PermissionCategory.Network -> Event.AppsUsingNetworkScreen.Delete
                }

            eventsManager.addEvent(event)
            val intent =
                Intent(Intent.ACTION_DELETE).apply {
                    // ACTION_DELETE names its target as a package-scheme URI, for example
                    // package:com.example.app, not as a bare package name.
                    data = Uri.parse("package:${packageToCheck.packageName}")
                }

            uiCallback { PackagePermissionsSideEffect.LaunchIntent(intent) }
        }
    }
}
