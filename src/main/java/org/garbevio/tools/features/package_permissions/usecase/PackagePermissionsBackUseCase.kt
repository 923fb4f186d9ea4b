/*
 * Handles the back action on a permission category screen. It records a category-specific "Back"
 * analytics event through `addEvent`, and then asks the UI to emit the `Back` side effect through
 * `uiCallback`.
 */
package org.garbevio.tools.features.package_permissions.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsSideEffect
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsBackUseCase(
    private val eventsManager: EventsManager,
) {
    suspend operator fun invoke(
        category: PermissionCategory,
        uiCallback: (() -> PackagePermissionsSideEffect) -> Unit,
    ) = withIoContext {
        // The `when` covers every entry with no `else`, so a new category will not compile until
        // it gets its own Back event.
        val event = when (category) {
            PermissionCategory.Camera -> Event.AppsUsingCameraScreen.Back
            PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.Back
            PermissionCategory.Location -> Event.AppsUsingLocationScreen.Back
            PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.Back
            PermissionCategory.Network -> Event.AppsUsingNetworkScreen.Back
        }

        eventsManager.addEvent(event)

        // The event is added first, so it is already recorded when the UI receives the side effect
        // and leaves the screen.
        uiCallback { PackagePermissionsSideEffect.Back }
    }
}
