/*
 * Routes screen events to use cases, handing each one references to BaseViewModel's updateState
 * and uiCallback so it can change the shared RecommendationUiState or emit a
 * RecommendationSideEffect. State starts as a default RecommendationUiState. The init use case
 * runs once at construction, and every later event runs in a coroutine on viewModelScope.
 */
package org.garbevio.tools.features.recommendations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.recommendations.model.RecommendationSideEffect
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState
import org.garbevio.tools.features.recommendations.usecase.RecommendationActionClickUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationBackUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationInitUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionDismissUseCase

/**
 * savedStateHandle is kept as a property because the permission-accept use case needs it after
 * init, while initUseCase is used only during construction.
 */
class RecommendationViewModel(
    initUseCase: RecommendationInitUseCase,
    private val backUseCase: RecommendationBackUseCase,
    private val actionClickUseCase: RecommendationActionClickUseCase,
    private val onStoragePermissionAcceptUseCase: RecommendationOnStoragePermissionAcceptUseCase,
    private val onStoragePermissionDismissUseCase: RecommendationOnStoragePermissionDismissUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<RecommendationUiState, RecommendationSideEffect>(RecommendationUiState()) {

    init {
        // Gets viewModelScope so any work it starts is cancelled when the view model is cleared.
        initUseCase.invoke(savedStateHandle, viewModelScope, ::updateState, ::uiCallback)
    }

    fun processUiEvent(event: RecommendationUiEvent) {
        // Launching lets processUiEvent return at once while the use case runs.
        viewModelScope.launch {
            // Only the accept branch gets the current state, read from uiState.value when the
            // event is handled. Back gets only uiCallback, and dismiss gets only updateState.
            when (event) {
                is RecommendationUiEvent.ActionCardClick -> actionClickUseCase.invoke(event.action, ::updateState, ::uiCallback)
                is RecommendationUiEvent.Back -> backUseCase.invoke(::uiCallback)
                is RecommendationUiEvent.StoragePermissionDialogAccept -> onStoragePermissionAcceptUseCase.invoke(
                    savedStateHandle,
                    uiState.value,
                    ::updateState,
                    ::uiCallback
                )

                is RecommendationUiEvent.StoragePermissionDialogDismiss -> onStoragePermissionDismissUseCase.invoke(::updateState)
            }
        }
    }

}
