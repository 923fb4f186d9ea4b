/*
 * Routes screen events to three use cases and hands each a callback reference, so results come
 * back through the base view model instead of as return values. Initialization starts once, at
 * construction. Each later event launches its own coroutine in viewModelScope.
 */
package org.garbevio.tools.features.network_safety

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.network_safety.model.NetworkSafetySideEffect
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiEvent
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiState
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyBackUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyContinueUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyInitUseCase

/**
 * Both flags are fixed at construction and are passed only to the continue use case.
 */
class NetworkSafetyViewModel (
    private val isFromRecommendation: Boolean,
    private val isOpenedFromDeepLink: Boolean,
    private val initUseCase: NetworkSafetyInitUseCase,
    private val backUseCase: NetworkSafetyBackUseCase,
    private val continueUseCase: NetworkSafetyContinueUseCase
) :
    BaseViewModel<NetworkSafetyUiState, NetworkSafetySideEffect>(NetworkSafetyUiState()) {
    init {
        // Init gets updateState, while the event handlers get uiCallback instead.
        viewModelScope.launch { initUseCase.invoke(::updateState) }
    }

    fun processUiEvent(event: NetworkSafetyUiEvent) {
        // Each event starts a separate coroutine, so the code here neither orders nor merges rapid
        // repeated events.
        viewModelScope.launch {
            when (event) {
                // Back ignores both flags.
                NetworkSafetyUiEvent.Back -> backUseCase.invoke(::uiCallback)
                NetworkSafetyUiEvent.OnContinueClick -> {
                    continueUseCase.invoke(isFromRecommendation, isOpenedFromDeepLink, ::uiCallback)
                }
            }
        }
    }
}
