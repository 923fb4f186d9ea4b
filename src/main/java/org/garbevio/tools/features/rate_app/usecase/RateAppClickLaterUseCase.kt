/*
 * Logs the rate-app "later" click, then passes the caller a lambda that yields a side effect.
 */
package org.garbevio.tools.features.rate_app.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.rate_app.model.RateAppSideEffect

class RateAppClickLaterUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke(
        uiCallback: ((() -> RateAppSideEffect)) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.RateAppScreen.ClickLater)
        // "Later" reuses the Back side effect, so the UI handles it exactly like a back press;
        // only the logged event differs.
        uiCallback { RateAppSideEffect.Back }
    }
}
