/*
 * Runs the splash load on the IO context: a simulated progress run, lasting the remote-config time
 * converted from seconds to milliseconds (3 s gives 3000 ms), feeds each progress value into
 * loadingProgress through the caller's reducer, and the home-screen side effect follows.
 */
package org.garbevio.tools.features.startup.usecase

import java.util.concurrent.TimeUnit

import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupLoadUseCase(
    private val remoteConfig: RemoteConfig
) {

    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) {
        withIoContext {
            simulateProgress(
                timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.splashScreenLoadTimeSeconds),
                onProgress = { progress ->
                    reducer {
                        copy(loadingProgress = progress)
                    }
                }
            ).join()

            // Runs only after join() returns, so navigation follows the whole progress run.
            uiCallback { StartupSideEffect.OpenHomeScreen }
        }
    }
}
