/*
 * Handles acceptance of the never-sleep dialog by logging the event, hiding the dialog and opening
 * the never-sleep window. It then resumes the last clicked action, if any, through
 * HomeStartActionUseCase.
 */
package org.garbevio.tools.features.home.usecase

import android.annotation.SuppressLint
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.features.home.model.HomeUiState

class HomeDialogNeverSleepAcceptUseCase(
    private val eventsManager: EventsManager,
    private val startActionUseCase: HomeStartActionUseCase,
    private val batteryWhiteListUtils: BatteryWhiteListUtils
) {

    /**
     * Silences lint's newer-API warning for the calls in this method.
     */
    @SuppressLint("NewApi")
    suspend operator fun invoke(
        state: HomeUiState,
        reducer: HomeReducer,
        uiCallback: UiCallback
    ) = withIoContext {
        eventsManager.addEvent(Event.BatteryWhiteList.DialogClickAccept)

        reducer { copy(isNeedShowNeverSleepDialog = false) }

        // Runs after the dialog flag is cleared, so the dialog is already hidden when the window
        // opens.
        batteryWhiteListUtils.openNeverSleepWindow()

        // Reads the state snapshot passed in, not the just-reduced one; if no action was clicked,
        // the block yields null and nothing starts.
        val actionCategory = state.lastClickedAction ?: return@withIoContext null
        startActionUseCase.invoke(actionCategory, uiCallback)
    }

}
