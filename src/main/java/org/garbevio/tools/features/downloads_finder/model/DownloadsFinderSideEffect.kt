package org.garbevio.tools.features.downloads_finder.model

/**
 * One-off actions for the screen: go back or open the rate screen.
 */
sealed class DownloadsFinderSideEffect {
    data object Back : DownloadsFinderSideEffect()

    data object OpenRateScreen : DownloadsFinderSideEffect()
}
