/*
 * Handles the back action on the downloads finder screen: it records a back analytics event, then
 * asks the UI to navigate back through a side effect.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderSideEffect

class DownloadsFinderBackUseCase(
    private val eventsManager: EventsManager
) {

    suspend operator fun invoke(uiCallback: UiCallback<DownloadsFinderSideEffect>) = withIoContext {
        eventsManager.addEvent(Event.DownloadsFinderScreen.Back)

        // The back side effect is emitted only after the event call has returned.
        uiCallback { DownloadsFinderSideEffect.Back }
    }
}
