/*
 * Handles the exit button of the network warning by sending the Exit side effect to the caller's
 * callback on the IO context.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.startup.model.StartupSideEffect

class StartupOnNetworkWarningExitClickUseCase {

    suspend operator fun invoke(
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) {
        withIoContext {
            uiCallback { StartupSideEffect.Exit }
        }
    }

}
