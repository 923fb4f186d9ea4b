/*
 * Logs a tool-click analytics event, then maps the clicked tool to its side effect and passes that
 * mapping to the caller's callback.
 */
package org.garbevio.tools.features.tools.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.tools.model.ToolItem
import org.garbevio.tools.features.tools.model.ToolsSideEffect

class ToolsToolItemClickUseCase(
    private val eventsManager: EventsManager,
) {
    suspend operator fun invoke(toolItem: ToolItem, uiCallback: (() -> ToolsSideEffect) -> Unit) {
        withIoContext {
            eventsManager.addEvent(Event.ExtraToolsScreen.ToolClick(toolItem))
            // The callback receives a producer, not the effect itself, so the caller chooses when
            // to build it; it is invoked inside withIoContext, in whatever context that helper
            // sets.
            uiCallback {
                when (toolItem) {
                    ToolItem.SystemInfo -> ToolsSideEffect.OpenDeviceMonitorScreen
                }
            }
        }
    }
}
