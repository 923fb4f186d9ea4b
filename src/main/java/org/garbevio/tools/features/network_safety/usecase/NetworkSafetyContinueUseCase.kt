/*
 * Handles the continue action inside withIoContext. It logs the click and, for ordinary entry,
 * also updates the actions state. It then shows an interstitial for the result screen and hands
 * the caller a factory for Back, in that order.
 */
package org.garbevio.tools.features.network_safety.usecase

import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.network_safety.model.NetworkSafetySideEffect

class NetworkSafetyContinueUseCase(
    private val eventsManager: EventsManager,
    private val actionsRepository: ActionsRepository,
    private val adsManager: AdsManager
) {

    suspend operator fun invoke(
        isFromRecommendation: Boolean,
        isOpenedFromDeepLink: Boolean,
        uiCallback: (() -> NetworkSafetySideEffect) -> Unit
    ) = withIoContext {
        // Entry from a recommendation or a deep link uses sendEvent and skips updateActionsState.
        // For example, isFromRecommendation=false with isOpenedFromDeepLink=true still takes this
        // branch.
        if (isFromRecommendation || isOpenedFromDeepLink) {
            eventsManager.sendEvent(Event.NetworkSafetyScreen.ClickContinue)
        } else {
            eventsManager.addEvent(Event.NetworkSafetyScreen.ClickContinue)
            actionsRepository.updateActionsState()
        }
        // The interstitial is requested before the UI callback, whichever branch ran.
        adsManager.showInterstitial(InterstitialPlace.NETWORK_SECURITY_RESULT_SCREEN)
        // Continue ends with the same Back effect as the back use case, so the UI handles one
        // effect for both actions.
        uiCallback { NetworkSafetySideEffect.Back }
    }
}
