package org.garbevio.tools.features.downloads_finder.usecase

import java.util.concurrent.TimeUnit
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.downloads_finder.model.DownloadFile
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderStep
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

class DownloadsFinderInitUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
) {

    suspend operator fun invoke(
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
    ) = withIoContext {
        // Load is logged before progress starts, and Show is logged before progress finishes.
        eventsManager.addEvent(Event.DownloadsFinderScreen.Load)

        // Progress is simulated over the configured load time
        val fakeProgressJob = simulateProgress(
            TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
        ) { progress ->
            reducer { copy(progress = progress) }
        }

        val downloadFiles = emptyList<DownloadFile>()

        eventsManager.addEvent(Event.DownloadsFinderScreen.Show)

        // The list step waits for the configured time, e.g. 3 seconds gives 3000 ms.
        fakeProgressJob.join()

        // Step and files change in one copy, so the list step never appears with the old files.
        reducer {
            copy(
                step = DownloadsFinderStep.DOWNLOADS_LIST,
                files = downloadFiles,
            )
        }
    }
}
