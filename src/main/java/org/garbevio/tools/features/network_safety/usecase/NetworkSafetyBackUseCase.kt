/*
 * Handles the back action inside withIoContext. It records an analytics event, then hands the
 * caller a factory that yields the Back side effect.
 */
package org.garbevio.tools.features.network_safety.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.network_safety.model.NetworkSafetySideEffect

class NetworkSafetyBackUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke(
        uiCallback: (() -> NetworkSafetySideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.NetworkSafetyScreen.Back)

        // The callback gets a lambda rather than the effect itself, so the caller decides when
        // Back is built.
        uiCallback {
            NetworkSafetySideEffect.Back
        }
    }
}
