/*
 * Handles dismissal of the never-sleep dialog by logging the dismiss event and hiding the dialog.
 * Like the accept case, it still resumes the last clicked action, but it never opens the
 * never-sleep window.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.home.model.HomeUiState

class HomeDialogNeverSleepDismissUseCase(
    private val eventsManager: EventsManager,
    private val startActionUseCase: HomeStartActionUseCase
) {

    suspend operator fun invoke(
        state: HomeUiState,
        reducer: HomeReducer,
        uiCallback: UiCallback
    ) = withIoContext {
        eventsManager.addEvent(Event.BatteryWhiteList.DialogClickDismiss)

        reducer { copy(isNeedShowNeverSleepDialog = false) }

        // A null lastClickedAction makes the call return null and skips starting any action;
        // otherwise the result is whatever the start use case returns.
        val actionCategory = state.lastClickedAction ?: return@withIoContext null
        startActionUseCase.invoke(actionCategory, uiCallback)
    }

}
