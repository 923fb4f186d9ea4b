/*
 * Handles the exit button of the all-completed dialog: on the IO context it logs the click,
 * updates the actions state, sets a session flag, then sends ExitApp.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.SessionManager
import org.garbevio.tools.features.home.model.HomeSideEffect

class HomeAllCompletedDialogClickExitUseCase(
    private val eventsManager: EventsManager,
    private val actionsRepository: ActionsRepository,
) {
    suspend operator fun invoke(
        uiCallback: (() -> HomeSideEffect) -> Unit
    ) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.ActionsCompletedDialog.ClickExit)
        actionsRepository.updateActionsState()
        // Set before ExitApp is sent, so the flag is already true when the UI handles the exit.
        SessionManager.isRecommendationScreenShown = true
        uiCallback { HomeSideEffect.ExitApp }
    }
}
