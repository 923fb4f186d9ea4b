/*
 * Records a tools-screen-shown analytics event when the screen starts, and suspends the caller
 * until the event is added inside withIoContext.
 */
package org.garbevio.tools.features.tools.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext

class ToolsScreenInitUseCase(private val eventsManager: EventsManager) {
    suspend operator fun invoke() {
        withIoContext {
            eventsManager.addEvent(Event.ExtraToolsScreen.Show)
        }
    }
}
