/*
 * Sealed set of effects passed to the UI; Back is its only case.
 */
package org.garbevio.tools.features.network_safety.model

sealed class NetworkSafetySideEffect {
    data object Back : NetworkSafetySideEffect()
}
