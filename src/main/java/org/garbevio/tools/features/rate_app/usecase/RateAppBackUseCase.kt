/*
 * Logs the rate-app back event, then passes the caller a lambda that yields the Back side effect.
 */
package org.garbevio.tools.features.rate_app.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.rate_app.model.RateAppSideEffect

class RateAppBackUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke(
        uiCallback: ((() -> RateAppSideEffect)) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.RateAppScreen.Back)
        // Runs after addEvent, inside the withIoContext block, so the event is recorded before the
        // UI is told to go back.
        uiCallback { RateAppSideEffect.Back }
    }
}
