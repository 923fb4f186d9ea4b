/*
 * Handles dismissal of the all-completed dialog: logs the dismiss event, asks the actions
 * repository to update its state, sets a session-wide flag and then clears the dialog flag through
 * the reducer.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.SessionManager

class HomeAllCompletedDialogDismissUseCase(
    private val eventsManager: EventsManager,
    private val actionsRepository: ActionsRepository
) {

    suspend operator fun invoke(reducer: HomeReducer) = withIoContext {
        eventsManager.addEvent(Event.HomeScreen.ActionsCompletedDialog.Dismiss)
        actionsRepository.updateActionsState()
        // Mark the recommendation screen as shown once the dialog is dismissed
        SessionManager.isRecommendationScreenShown = true
        // Runs last, so the dialog is hidden only after the repository update and the session flag
        // are done.
        reducer { copy(isNeedShowAllCompletedDialog = false) }
    }

}
