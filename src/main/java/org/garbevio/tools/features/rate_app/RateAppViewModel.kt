/*
 * Runs the rate-app screen's logic: it calls the init use case once when created, then turns each
 * user event into exactly one use case call. The screen keeps no state of its own (EmptyState),
 * and its side effects are typed as RateAppSideEffect. Each event use case gets the base class's
 * uiCallback reference.
 */
package org.garbevio.tools.features.rate_app

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.core.ui.base.EmptyState
import org.garbevio.tools.features.rate_app.model.RateAppSideEffect
import org.garbevio.tools.features.rate_app.model.RateAppUiEvent
import org.garbevio.tools.features.rate_app.usecase.RateAppBackUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppClickLaterUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppInitUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppOpenGooglePlayUseCase

class RateAppViewModel(
    private val initUseCase: RateAppInitUseCase,
    private val backUseCase: RateAppBackUseCase,
    private val clickLaterUseCase: RateAppClickLaterUseCase,
    private val openGooglePlayUseCase: RateAppOpenGooglePlayUseCase,
) : BaseViewModel<EmptyState, RateAppSideEffect>(EmptyState) {
    init {
        // Runs once per instance, and the coroutine is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch {
            initUseCase()
        }
    }

    fun processUiEvent(event: RateAppUiEvent) {
        // Each event starts its own coroutine, so this returns at once and events are not queued
        // behind each other.
        viewModelScope.launch {
            // The when covers every case of the sealed RateAppUiEvent, so a new event without a
            // branch will not compile.
            when (event) {
                RateAppUiEvent.ClickLater -> clickLaterUseCase(::uiCallback)
                RateAppUiEvent.Back -> backUseCase(::uiCallback)
                RateAppUiEvent.ClickRate -> openGooglePlayUseCase(::uiCallback)
            }
        }
    }
}
