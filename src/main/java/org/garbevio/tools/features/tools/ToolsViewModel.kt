/*
 * Keeps the tools screen state, starting from a default ToolsUiState, and runs the init use case
 * once in viewModelScope when the view model is created; later UI events go through
 * processUiEvent.
 */
package org.garbevio.tools.features.tools

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.tools.model.ToolsSideEffect
import org.garbevio.tools.features.tools.model.ToolsUiEvent
import org.garbevio.tools.features.tools.model.ToolsUiState
import org.garbevio.tools.features.tools.usecase.ToolsScreenInitUseCase
import org.garbevio.tools.features.tools.usecase.ToolsToolItemClickUseCase

class ToolsViewModel(
    private val initUseCase: ToolsScreenInitUseCase,
    private val itemClickUseCase: ToolsToolItemClickUseCase,
) :
    BaseViewModel<ToolsUiState, ToolsSideEffect>(ToolsUiState()) {
    init {
        viewModelScope.launch {
            initUseCase()
        }
    }
    fun processUiEvent(event: ToolsUiEvent) {
        viewModelScope.launch {
            // The when has one branch: a tool item click passes the item and the inherited
            // uiCallback to the click use case.
            when (event) {
                is ToolsUiEvent.OnToolItemClick -> itemClickUseCase(
                    event.toolItem,
                    ::uiCallback
                )
            }
        }
    }
}
