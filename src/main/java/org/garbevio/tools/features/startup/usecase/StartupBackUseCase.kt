/*
 * Handles a back press during startup by logging an analytics back event that matches the current
 * screen, then emitting a back side effect for the caller to act on.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupBackUseCase(
    private val eventsManager: EventsManager,
) {

    /**
     * emit receives a lambda rather than a finished effect, so the effect is built only when emit
     * invokes it.
     */
    suspend operator fun invoke(state: StartupUiState, emit: (() -> StartupSideEffect) -> Unit) {
        val event = when (state.screen) {
            StartupCurrentScreen.SPLASH -> Event.SplashScreen.Back
            StartupCurrentScreen.CONSENT -> Event.ConsentScreen.Back
            StartupCurrentScreen.DEVICE_SCAN -> Event.FirstSystemCheckScreen.Back
        }
        eventsManager.addEvent(event)
        emit { StartupSideEffect.Back }
    }
}
