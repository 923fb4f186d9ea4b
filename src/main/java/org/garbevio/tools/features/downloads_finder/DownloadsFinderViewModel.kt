/*
 * Sends each screen event to its own use case and holds the screen state those use cases change.
 * The state starts as a default DownloadsFinderUiState, and the init use case, started when the
 * ViewModel is built, fills it in. Use cases change state through updateState, passed to them as a
 * reducer, and send one-off actions through uiCallback. The two launch flags stay fixed for the
 * ViewModel's life and go only to Delete, Continue and Skip.
 */
package org.garbevio.tools.features.downloads_finder

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderSideEffect
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiEvent
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderBackUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderContinueUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderDeleteUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderInitUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderSkipUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleAllUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleFileUseCase

class DownloadsFinderViewModel(
    private val isFromRecommendation: Boolean,
    private val isOpenedFromDeepLink: Boolean,
    private val initUseCase: DownloadsFinderInitUseCase,
    private val backUseCase: DownloadsFinderBackUseCase,
    private val continueUseCase: DownloadsFinderContinueUseCase,
    private val skipUseCase: DownloadsFinderSkipUseCase,
    private val toggleFileUseCase: DownloadsFinderToggleFileUseCase,
    private val toggleAllUseCase: DownloadsFinderToggleAllUseCase,
    private val deleteUseCase: DownloadsFinderDeleteUseCase
) : BaseViewModel<DownloadsFinderUiState, DownloadsFinderSideEffect>(
    initialState = DownloadsFinderUiState()
) {

    init {
        // Until the init use case calls updateState, the screen shows the default empty state.
        viewModelScope.launch {
            initUseCase(::updateState)
        }
    }

    fun processUiEvent(event: DownloadsFinderUiEvent) {
        // Each event starts its own coroutine, so a slow use case does not hold back later events.
        viewModelScope.launch {
            when (event) {

                is DownloadsFinderUiEvent.Back -> {
                    // Back gets no reducer, so it can only send effects and never changes state
                    // here.
                    backUseCase(::uiCallback)
                }

                is DownloadsFinderUiEvent.ToggleAll -> {
                    // The state passed in is whatever uiState.value holds when this coroutine
                    // reaches this line, not when the event was sent.
                    toggleAllUseCase(uiState.value, ::updateState)
                }

                is DownloadsFinderUiEvent.ToggleFile -> {
                    // The toggle works out the new selection from the clicked file together with
                    // the current state snapshot.
                    toggleFileUseCase(event.downloadFile, uiState.value, ::updateState)
                }

                is DownloadsFinderUiEvent.Delete -> {
                    // Delete is the only use case given both the state snapshot and both
                    // callbacks, because it needs the current selection and can change state and
                    // send effects.
                    deleteUseCase(
                        isFromRecommendation = isFromRecommendation,
                        isOpenedFromDeepLink = isOpenedFromDeepLink,
                        state = uiState.value,
                        reducer = ::updateState,
                        uiCallback = ::uiCallback
                    )
                }

                is DownloadsFinderUiEvent.Continue -> {
                    // Continue gets no state snapshot, so its result depends only on the two
                    // launch flags.
                    continueUseCase(
                        isFromRecommendation = isFromRecommendation,
                        isOpenedFromDeepLink = isOpenedFromDeepLink,
                        reducer = ::updateState,
                        uiCallback = ::uiCallback
                    )
                }

                is DownloadsFinderUiEvent.Skip -> {
                    // Skip takes the same inputs as Continue and is handled by its own use case.
                    skipUseCase(
                        isFromRecommendation = isFromRecommendation,
                        isOpenedFromDeepLink = isOpenedFromDeepLink,
                        reducer = ::updateState,
                        uiCallback = ::uiCallback
                    )
                }
            }
        }
    }

}
