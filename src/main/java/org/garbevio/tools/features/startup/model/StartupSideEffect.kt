/*
 * Defines the one-shot actions the startup flow emits: go back, exit, or open home.
 */
package org.garbevio.tools.features.startup.model

sealed class StartupSideEffect {
    data object Back : StartupSideEffect()
    data object Exit : StartupSideEffect()
    data object OpenHomeScreen : StartupSideEffect()
}
