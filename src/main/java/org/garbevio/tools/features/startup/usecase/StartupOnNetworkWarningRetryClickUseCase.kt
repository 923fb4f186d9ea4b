/*
 * Handles the retry button of the network warning: with a network available, the dialog flag is
 * cleared through the reducer, and if the passed state shows the splash screen, the splash load
 * starts again with the same reducer and callback.
 */
package org.garbevio.tools.features.startup.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupOnNetworkWarningRetryClickUseCase(
    private val networkInfoProvider: NetworkInfoProvider,
    private val loadUseCase: StartupLoadUseCase
) {

    suspend operator fun invoke(
        state: StartupUiState,
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) {
        if (networkInfoProvider.isNetworkAvailable()) {
            reducer {
                copy(
                    isNeedShowNetworkWarningDialog = false,
                )
            }
            if (state.screen == StartupCurrentScreen.SPLASH) {
                // Launched in a fresh scope and not awaited, so invoke returns while loading goes
                // on.
                CoroutineScope(Dispatchers.IO).launch {
                    loadUseCase(reducer, uiCallback)
                }
            }
        }
    }

}
