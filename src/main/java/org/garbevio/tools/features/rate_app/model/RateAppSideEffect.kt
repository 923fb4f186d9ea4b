/*
 * Side effects of the rate-app ViewModel: go back, or open the Google Play listing.
 */
package org.garbevio.tools.features.rate_app.model

sealed class RateAppSideEffect {
    data object Back : RateAppSideEffect()

    data object OpenAppInGooglePlay : RateAppSideEffect()
}
