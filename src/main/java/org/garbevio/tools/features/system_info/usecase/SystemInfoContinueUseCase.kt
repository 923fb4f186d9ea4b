/*
 * Records the continue click for the system info screen, then passes the caller a lambda that
 * yields the Continue side effect. The event goes through sendEvent when the screen was opened
 * from tools or from a deep link, and through addEvent otherwise.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.system_info.model.SystemInfoSideEffect

class SystemInfoContinueUseCase(
    private val eventsManager: EventsManager
) {
    suspend operator fun invoke(
        isOpenedFromTools: Boolean,
        isOpenedFromDeepLink: Boolean,
        uiCallback: (() -> SystemInfoSideEffect) -> Unit

    ) {
        withIoContext {
            // Either flag alone selects sendEvent; addEvent is used only when both flags are
            // false.
            when {
                isOpenedFromTools || isOpenedFromDeepLink -> {
                    eventsManager.sendEvent(Event.SystemInfoScreen.ClickContinue)
                }

                else -> {
                    eventsManager.addEvent(Event.SystemInfoScreen.ClickContinue)
                }
            }
            uiCallback {
                SystemInfoSideEffect.Continue
            }
        }
    }
}
