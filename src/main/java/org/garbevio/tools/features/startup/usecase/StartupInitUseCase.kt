/*
 * Chooses the first startup screen from stored preferences and starts background work. If GDPR
 * consent was given, it logs a splash event and shows the splash screen. Otherwise it marks a
 * first launch, logs a consent event and shows the consent screen. The referrer check and the
 * package-cache refresh start in every case, while loading starts only for the splash screen.
 */
package org.garbevio.tools.features.startup.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.InstalledPackageRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.features.startup.model.StartupCurrentScreen
import org.garbevio.tools.features.startup.model.StartupSideEffect
import org.garbevio.tools.features.startup.model.StartupUiState

class StartupInitUseCase(
    private val eventsManager: EventsManager,
    private val preferencesRepository: PreferencesRepository,
    private val loadUseCase: StartupLoadUseCase,
    private val checkReferrerUseCase: StartupCheckReferrerUseCase,
    private val installedPackageRepository: InstalledPackageRepository
) {
    suspend operator fun invoke(
        reducer: (StartupUiState.() -> StartupUiState) -> Unit,
        uiCallback: (() -> StartupSideEffect) -> Unit
    ) {
        // Only the first emitted preferences value is read, so later changes do not alter this
        // choice.
        val userPreferences = preferencesRepository.prefs.first()

        val nextScreen = if (userPreferences.isGdprAccepted) {
            eventsManager.addEvent(Event.SplashScreen.Show)
            StartupCurrentScreen.SPLASH
        } else {
            preferencesRepository.setIsFirstLaunch(true)
            eventsManager.addEvent(Event.ConsentScreen.Show)
            StartupCurrentScreen.CONSENT
        }
        reducer { copy(screen = nextScreen) }

        // This is a new IO scope not tied to the caller, so both jobs run in parallel and invoke
        // does not wait for them.
        CoroutineScope(Dispatchers.IO).launch {
            launch {
                checkReferrerUseCase.invoke()
            }

            launch {
                installedPackageRepository.updateInstalledPackagesCache()
            }
        }

        // The consent path starts nothing more here. The splash load runs in its own detached IO
        // scope, so invoke returns without waiting for it.
        when (nextScreen) {
            StartupCurrentScreen.SPLASH -> {
                CoroutineScope(Dispatchers.IO).launch {
                    loadUseCase.invoke(reducer, uiCallback)
                }
            }

            else -> Unit
        }
    }
}
