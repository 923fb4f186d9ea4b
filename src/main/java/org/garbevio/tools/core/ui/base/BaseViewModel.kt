/*
 * Base ViewModel that keeps the screen state in a StateFlow and delivers one-off callbacks through
 * a buffered channel exposed as a flow. Subclasses change the state through reducers and emit
 * events through uiCallback.
 */
package org.garbevio.tools.core.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BaseViewModel<State : Any, UiCallback>(initialState: State) : ViewModel() {

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val uiState = _uiState.asStateFlow()

    /**
     * With receiveAsFlow, each event reaches only one collector. Events sent while nobody collects
     * wait in the buffer.
     */
    private val _sideEffectFlow = Channel<UiCallback>(Channel.BUFFERED)
    val sideEffectFlow = _sideEffectFlow.receiveAsFlow()

    /**
     * block is evaluated inside the launched coroutine, so it runs later, not at call time. send
     * suspends when the buffer is full.
     */
    fun uiCallback(block: () -> UiCallback) {
        viewModelScope.launch {
            _sideEffectFlow.send(block())
        }
    }

    fun updateState(reducer: State.() -> State) {
        // For example, updateState { copy(loading = true) } stores the reducer's result, and
        // StateFlow emits nothing if it equals the current value.
        _uiState.value = _uiState.value.reducer()
    }

}
