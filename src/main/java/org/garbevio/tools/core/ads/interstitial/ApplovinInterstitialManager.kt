/*
 * Loads and shows a single AppLovin MAX interstitial ad. Loads run on a background scope and retry
 * a remotely configured number of times, and one `loadAdJob` keeps them from overlapping. Each
 * load or show installs a new listener on the ad, which sends analytics events and resumes the
 * suspended caller. After the ad is hidden or fails to display, a new load starts in the
 * background. `init` must wait for an activity, since the ad cannot be created without one.
 */
package org.garbevio.tools.core.ads.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import org.garbevio.tools.core.ads.AdShowTime
import org.garbevio.tools.core.ads.banner.BannerRevenueListener
import org.garbevio.tools.core.ads.utils.RevenueSender
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.resumeSafely
import org.garbevio.tools.core.navigation.ActivityHolder
import org.garbevio.tools.core.remote_config.RemoteConfig
import java.util.Date

class ApplovinInterstitialManager(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val activityHolder: ActivityHolder
) {
    /**
     * Replaced on every load attempt and set to null once the ad is hidden. A non-null value does
     * not mean the ad is ready, so `show` checks `isReady`.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * The `SupervisorJob` keeps one failed load coroutine from cancelling the scope, so later
     * launches can still run.
     */
    private val loadAdScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Shared by every load entry point, and its `isActive` check is what keeps loads from
     * overlapping.
     */
    private var loadAdJob: Job? = null

    private companion object {
        const val RETRY_DELAY_MILLIS = 500L
    }

    /**
     * Creates a new ad on each call, replacing the previous one, then suspends until the listener
     * reports true for loaded or false for failed. Events from this listener report place
     * `UNKNOWN`.
     */
    private suspend fun load() = suspendCancellableCoroutine<Boolean> { continuation ->

        interstitialAd = activityHolder.activity?.let { activity ->
            MaxInterstitialAd(
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                activity
            ).apply {
                setRevenueListener(BannerRevenueListener(RevenueSender, 1))
            }
        }

        setListener(
            onLoadSuccess = {
                continuation.resumeSafely(true)
            },

            onLoadFailure = {
                continuation.resumeSafely(false)
            })
        // The listener is set before `loadAd`, so the load callbacks reach this continuation.
        interstitialAd?.loadAd()

        // Without an activity no ad is created, so report the attempt as failed instead of waiting forever
        if (interstitialAd == null) {
            continuation.resumeSafely(false)
        }
    }

    private suspend fun loadInterstitial() {
        // If a load is already running, this returns at once without joining it, so `init` may
        // finish before any ad has loaded.
        if (loadAdJob?.isActive == true) {
            return
        }
        loadAdJob = loadAdScope.launch {
            loadWithRetries(remoteConfig.interstitialAdAttemptsLoad)
        }

        // Waits for the whole retry loop, not just the first attempt.
        loadAdJob?.join()
    }

    private fun loadInterstitialAsync() {
        if (loadAdJob?.isActive == true) {
            return
        }
        loadAdJob = loadAdScope.launch {
            loadWithRetries(remoteConfig.interstitialAdAttemptsLoad)
        }

    }

    /**
     * With attempts = 3, up to three loads run, with a 500 ms delay after each failure, including
     * the last. A value of 0 or less loads nothing.
     */
    private suspend fun loadWithRetries(attempts: Long) {
        var remainingAttempts = attempts
        while (remainingAttempts > 0) {
            if (load()) break
            delay(RETRY_DELAY_MILLIS)
            remainingAttempts--
        }
    }

    private fun debugLog(message: String) {}

    /**
     * Only the current ad gets the listener, so nothing is installed when it is null. Each call
     * replaces the earlier callbacks, so the listener set by `show` overrides the one set by
     * `load`.
     */
    private fun setListener(
        place: InterstitialPlace = InterstitialPlace.UNKNOWN,
        onClosed: () -> Unit = {},
        onLoadSuccess: () -> Unit = {},
        onLoadFailure: () -> Unit = {}
    ) {
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                debugLog(message = "✅ Interstitial ad loaded")
                eventsManager.sendEvent(Event.Ads.Interstitial.Loaded)
                onLoadSuccess()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                debugLog(message = "✅ Interstitial ad shown")
                // This timestamp is what `AdShowTime.isTimeoutPassed` is checked against in
                // `show`.
                AdShowTime.dateOfShow = Date()

                CoroutineScope(Dispatchers.IO).launch {
                    eventsManager.addEvent(Event.Ads.Interstitial.Show(place.name))
                }

            }

            override fun onAdHidden(ad: MaxAd) {
                // Cleared first so that `loadIfNeedAsync` no longer sees an ad, and `onClosed`
                // then resumes the waiting `show`.
                interstitialAd = null
                loadInterstitialAsync()
                onClosed()
            }

            override fun onAdClicked(ad: MaxAd) {
                debugLog(message = "❗ Interstitial ad clicked")
                eventsManager.sendEvent(Event.Ads.Interstitial.Click(place.name))
            }

            override fun onAdLoadFailed(
                adUnitId: String,
                error: MaxError
            ) {
                debugLog(message = "❌ Interstitial ad failed to load ${error.message}")
                eventsManager.sendEvent(
                    Event.Ads.Interstitial.LoadError(
                        code = error.code.toString(),
                        message = error.message,
                        place = place.name
                    )
                )
                // Resumes `load` with false, so `loadWithRetries` counts this as a failed attempt.
                onLoadFailure()
            }

            override fun onAdDisplayFailed(
                ad: MaxAd,
                error: MaxError
            ) {
                debugLog(message = "❌ Interstitial ad failed to show with message=${error.message}")
                eventsManager.sendEvent(
                    Event.Ads.Interstitial.ShowError(
                        code = error.code.toString(),
                        message = error.message,
                        place = place.name
                    )
                )
                // The failed ad is not cleared here, and the reload replaces it with a new
                // instance.
                loadInterstitialAsync()
                onClosed()
            }
        })
    }

    suspend fun init() {
        // Polls every 500 ms and never returns if no activity appears.
        while (activityHolder.activity == null) {
            delay(RETRY_DELAY_MILLIS)
        }
        loadInterstitial()
    }

    fun loadIfNeedAsync(

    ) {
        if (loadAdJob?.isActive == true) {
            return
        }
        // Skips the load when an ad instance exists, even if it is not ready yet.
        if (interstitialAd != null) {
            return
        }
        loadAdJob = loadAdScope.launch {
            loadWithRetries(remoteConfig.interstitialAdAttemptsLoad)
        }

    }

    /**
     * Returns after the ad closes or fails to display. It returns at once when no ad is ready or
     * the timeout since the last show has not passed.
     */
    suspend fun show(place: InterstitialPlace) {
        suspendCancellableCoroutine<Unit> { continuation ->
            if (interstitialAd?.isReady == true) {
                if (AdShowTime.isTimeoutPassed()) {
                    setListener(place = place, onClosed = {
                        continuation.resumeSafely(Unit)
                    })
                    interstitialAd?.showAd()
                } else {
                    continuation.resumeSafely(Unit)
                }
            } else {
                // No ready ad, so this starts a background load and returns without showing
                // anything.
                loadInterstitialAsync()
                continuation.resumeSafely(Unit)

            }
        }
    }
}
