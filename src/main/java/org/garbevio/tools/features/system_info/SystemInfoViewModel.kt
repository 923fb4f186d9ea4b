/*
 * ViewModel for the system info screen. On creation it launches the init use case with the tools
 * flag and its own updateState as the reducer. After that it routes Back and Continue events to
 * their use cases, each of which emits side effects through uiCallback. The two origin flags are
 * fixed at construction and only forwarded.
 */
package org.garbevio.tools.features.system_info

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.system_info.model.SystemInfoSideEffect
import org.garbevio.tools.features.system_info.model.SystemInfoUiEvent
import org.garbevio.tools.features.system_info.model.SystemInfoUiState
import org.garbevio.tools.features.system_info.usecase.SystemInfoBackUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoContinueUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoInitUseCase

class SystemInfoViewModel(
    private val isOpenedFromTools: Boolean,
    private val isOpenedFromDeepLink: Boolean,
    private val initUseCase: SystemInfoInitUseCase,
    private val backUseCase: SystemInfoBackUseCase,
    private val continueUseCase: SystemInfoContinueUseCase,
) : BaseViewModel<SystemInfoUiState, SystemInfoSideEffect>(SystemInfoUiState()) {

    init {
        // The init block runs during construction, and launching in viewModelScope cancels the
        // load if the ViewModel is cleared.
        viewModelScope.launch {
            initUseCase(
                isOpenedFromTools = isOpenedFromTools,
                reducer = ::updateState,
            )
        }
    }

    /**
     * Each event launches its own coroutine, so events that arrive quickly can have their use
     * cases running at the same time.
     */
    fun processUiEvent(event: SystemInfoUiEvent) {
        viewModelScope.launch {
            when (event) {
                SystemInfoUiEvent.Back -> {
                    backUseCase(uiCallback = ::uiCallback)
                }

                // Continue is the only path that receives isOpenedFromDeepLink; init and Back do
                // not use it.
                SystemInfoUiEvent.Continue -> {
                    continueUseCase(
                        isOpenedFromTools = isOpenedFromTools,
                        isOpenedFromDeepLink = isOpenedFromDeepLink,
                        uiCallback = ::uiCallback,
                    )
                }
            }
        }
    }
}
