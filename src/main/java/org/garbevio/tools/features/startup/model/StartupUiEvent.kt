/*
 * Lists the user actions the startup screen can send. They cover back, GDPR acceptance, and clicks
 * in the network-warning, never-sleep and notification-permission dialogs.
 */
package org.garbevio.tools.features.startup.model

sealed class StartupUiEvent {
    data object Back : StartupUiEvent()
    data object AcceptGdpr : StartupUiEvent()
    data object NetworkWarningRetryClick : StartupUiEvent()
    data object NetworkWarningExitClick : StartupUiEvent()
    data object DialogNeverSleepClickAccept : StartupUiEvent()
    data object DialogNeverSleepClickDismiss : StartupUiEvent()

    data object NotificationsPermissionDialogAccept : StartupUiEvent()
    data object NotificationsPermissionDialogDismiss : StartupUiEvent()
}
