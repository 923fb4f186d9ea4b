/*
 * User actions on the rate-app screen; processUiEvent maps each one to a single use case.
 */
package org.garbevio.tools.features.rate_app.model

sealed class RateAppUiEvent {
    data object ClickRate : RateAppUiEvent()

    data object ClickLater : RateAppUiEvent()

    data object Back : RateAppUiEvent()
}
