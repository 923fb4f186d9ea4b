/*
 * Sealed set of user actions the screen reports: continue and back.
 */
package org.garbevio.tools.features.network_safety.model

sealed class NetworkSafetyUiEvent {
    data object OnContinueClick : NetworkSafetyUiEvent()
    data object Back : NetworkSafetyUiEvent()
}
