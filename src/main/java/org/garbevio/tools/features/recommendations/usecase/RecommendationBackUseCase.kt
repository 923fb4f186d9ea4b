/*
 * Handles back navigation from the recommendations screen. It logs the back analytics event and
 * then emits the Back side effect, in that order, so the event is recorded before navigation is
 * requested.
 */
package org.garbevio.tools.features.recommendations.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect

class RecommendationBackUseCase(
    private val eventsManager: EventsManager,
) {
    suspend operator fun invoke(
        uiCallback: (() -> RecommendationSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.RecommendationScreen.Back)

        uiCallback { RecommendationSideEffect.Back }
    }
}
