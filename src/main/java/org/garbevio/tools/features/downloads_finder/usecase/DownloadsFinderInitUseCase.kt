/*
 * Lists the files in the public Downloads folder and puts them into the UI state as unchecked
 * entries, while a simulated progress bar runs over the remote-configured load time. The scan runs
 * while the progress job is active. Because the job is joined before the final reducer call, the
 * list step appears only once progress completes.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import android.os.Environment
import java.util.concurrent.TimeUnit
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.StorageProvider
import org.garbevio.tools.features.downloads_finder.model.DownloadFile
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderStep
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState

class DownloadsFinderInitUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val storageProvider: StorageProvider,
) {

    /**
     * The reducer receives a transform that is applied to the current UI state.
     */
    suspend operator fun invoke(
        reducer: (DownloadsFinderUiState.() -> DownloadsFinderUiState) -> Unit,
    ) = withIoContext {
        // The Load event is recorded before the scan and the Show event after it.
        eventsManager.addEvent(Event.DownloadsFinderScreen.Load)

        // Progress is simulated over the configured load time
        val fakeProgressJob = simulateProgress(
            TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
        ) { progress ->
            reducer { copy(loadingProgress = progress) }
        }

        // Every regular file under the public Downloads folder, subfolders included.
        val downloadFiles = storageProvider.listFiles(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        ).map { file ->
            DownloadFile(
                fullPath = file.absolutePath,
                fileName = file.name,
                filePath = file.parent.orEmpty(),
                fileSize = formatSize(file.length(), true),
                isChecked = false,
            )
        }

        eventsManager.addEvent(Event.DownloadsFinderScreen.Show)

        // Holds the result until the progress job ends, so a fast scan does not cut the progress
        // animation short.
        fakeProgressJob.join()

        // The file list is replaced in one step, and every entry starts unchecked. The delete use
        // case later removes only the entries whose isChecked flag is true.
        reducer {
            copy(
                step = DownloadsFinderStep.DOWNLOADS_LIST,
                files = downloadFiles,
            )
        }
    }
}
