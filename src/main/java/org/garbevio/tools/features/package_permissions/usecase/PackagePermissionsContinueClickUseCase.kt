/*
 * Handles a continue click on a permission-category screen. On the IO context it records one
 * analytics event chosen by the category, then passes the caller a lambda that produces the Back
 * side effect, not the side effect value itself.
 */
package org.garbevio.tools.features.package_permissions.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsSideEffect
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsContinueClickUseCase(
    private val eventsManager: EventsManager,
) {
    suspend operator fun invoke(
        category: PermissionCategory,
        uiCallback: (sideEffect: () -> PackagePermissionsSideEffect) -> Unit,
    ) = withIoContext {
        eventsManager.addEvent(
            when (category) {
                PermissionCategory.Camera -> Event.AppsUsingCameraScreen.ClickContinue
                PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.Continue
                PermissionCategory.Location -> Event.AppsUsingLocationScreen.Continue
                PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.Continue
                PermissionCategory.Network -> Event.AppsUsingNetworkScreen.Continue
            },
        )

        uiCallback { PackagePermissionsSideEffect.Back }
    }
}
