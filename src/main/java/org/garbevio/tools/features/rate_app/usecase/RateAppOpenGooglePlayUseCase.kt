/*
 * Logs the rate-app rate click, then passes the caller a lambda that yields the side effect for
 * opening the app's Google Play listing.
 */
package org.garbevio.tools.features.rate_app.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.rate_app.model.RateAppSideEffect

class RateAppOpenGooglePlayUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke(
        uiCallback: ((() -> RateAppSideEffect)) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.RateAppScreen.ClickRate)
        // This use case is the only one of the four that emits OpenAppInGooglePlay.
        uiCallback { RateAppSideEffect.OpenAppInGooglePlay }
    }

}
