/*
 * Inside withIoContext, records the back event for the system info screen and then hands the
 * caller a lambda that yields the Back side effect.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.system_info.model.SystemInfoSideEffect

class SystemInfoBackUseCase(
    private val eventsManager: EventsManager,
) {
    suspend operator fun invoke(uiCallback: (() -> SystemInfoSideEffect) -> Unit) {
        withIoContext {
            eventsManager.addEvent(Event.SystemInfoScreen.Back)
            // This runs only after addEvent has returned.
            uiCallback {
                SystemInfoSideEffect.Back
            }
        }
    }
}
