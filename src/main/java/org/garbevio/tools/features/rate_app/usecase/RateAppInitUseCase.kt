/*
 * Logs the rate-app screen's show event inside withIoContext; it takes no callback and produces no
 * side effect.
 */
package org.garbevio.tools.features.rate_app.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext

class RateAppInitUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke() = withIoContext {
        eventsManager.addEvent(Event.RateAppScreen.Show)
    }
}
