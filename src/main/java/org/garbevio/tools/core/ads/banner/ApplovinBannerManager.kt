/*
 * Loads one AppLovin MAX banner view once an activity is available, retries failed loads, and
 * attaches that view to a container the caller supplies. init waits for the activity, builds the
 * view hidden, then suspends until the retry loop ends. draw and loadIfNeedAsync start the same
 * loop in the background. The listener callbacks update isBannerLoaded and visibility, send
 * analytics events and notify onBannerAdsAvailable.
 */
package org.garbevio.tools.core.ads.banner

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.garbevio.tools.R
import org.garbevio.tools.core.ads.utils.RevenueSender
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.resumeSafely
import org.garbevio.tools.core.navigation.ActivityHolder
import org.garbevio.tools.core.remote_config.RemoteConfig

class ApplovinBannerManager(
    private val activityHolder: ActivityHolder,
    private val eventsManager: EventsManager,
    private val remoteConfig: RemoteConfig
) {
    private var bannerView: MaxAdView? = null
    /**
     * Set only by the listener: true after onAdLoaded, false after onAdLoadFailed; while true,
     * every load entry point returns at once.
     */
    private var isBannerLoaded = false
    /**
     * Runs on Main so the coroutines touch the view on the UI thread; the SupervisorJob keeps one
     * failing child from cancelling the scope.
     */
    private val loadAdScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var loadAdJob: Job? = null

    /**
     * Invoked from onAdLoaded on every successful load, before the waiting load() call is resumed.
     */
    var onBannerAdsAvailable: (() -> Unit)? = null

    suspend fun init() {
        // Polls every RETRY_DELAY_MILLIS (500 ms) until an activity is held; cancelling the caller
        // ends the wait because delay is cancellable.
        while (activityHolder.activity == null) {
            delay(RETRY_DELAY_MILLIS)
        }

        initializeBannerView()
    }

    private suspend fun initializeBannerView() {
        bannerView = activityHolder.activity?.let { activity ->
            MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.banner_ad_height)
                )
                visibility = View.GONE
                setRevenueListener(RevenueSender::send)

                // Installs the listener with no-op load callbacks, so state and events are handled
                // even before load() replaces it.
                setListener()
            }
        }

        loadBanner()
    }

    private suspend fun load(): Boolean {
        // Replaces the view's listener with one whose callbacks resume this coroutine, true from
        // onAdLoaded and false from onAdLoadFailed, then starts the request.
        return suspendCancellableCoroutine { continuation ->
            setListener(
                onLoadSuccess = {
                    continuation.resumeSafely(true)
                },
                onLoadFailure = {
                    continuation.resumeSafely(false)
                }
            )
            bannerView?.loadAd()
        }
    }

    private suspend fun loadBanner() {
        // Skips when a tracked job is still running or an ad is already loaded, so callers do not
        // start overlapping retry loops.
        if (loadAdJob?.isActive == true || isBannerLoaded) return

        loadAdJob = loadAdScope.launch {
            loadWithRetries(remoteConfig.bannerLoadAttemptsCount)
        }
        // Suspends init until one attempt succeeds or all attempts are used.
        loadAdJob?.join() // wait for loadAdJob to finish
    }

    private fun loadBannerAsync() {
        if (loadAdJob?.isActive == true || isBannerLoaded) return

        loadAdScope.launch {
            loadWithRetries(remoteConfig.bannerLoadAttemptsCount)
        }
    }

    /**
     * Each call makes one load and, on failure, waits 500 ms and recurses with one fewer attempt.
     * Example: attempts = 3 with every load failing gives three loadAd calls and three 500 ms
     * waits, ending at attempts = 0.
     */
    private suspend fun loadWithRetries(attempts: Long) {

        // Checked on every attempt, so disabling the banner in remote config stops a loop already
        // in progress.
        if (!remoteConfig.isBannerAdEnabled || attempts <= 0) {
            return
        }

        if (load()) {
            return
        } else {
            delay(RETRY_DELAY_MILLIS)
            loadWithRetries(attempts - 1)
        }
    }

    private fun setListener(
        onLoadSuccess: () -> Unit = {},
        onLoadFailure: () -> Unit = {}
    ) {
        bannerView?.setListener(object : MaxAdViewAdListener {

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdLoaded(ad: MaxAd) {
                isBannerLoaded = true
                bannerView?.visibility = View.VISIBLE
                debugLog("✅ Banner ad loaded")
                eventsManager.sendEvent(Event.Ads.Banner.Loaded)
                onBannerAdsAvailable?.invoke()
                onLoadSuccess()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                debugLog("✅ Banner ad shown")
                eventsManager.sendEvent(Event.Ads.Banner.Show)
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
                debugLog("❗ Banner ad clicked")
                eventsManager.sendEvent(Event.Ads.Banner.Click)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                isBannerLoaded = false
                // Hides the view so a failed banner takes no space in its container.
                bannerView?.visibility = View.GONE
                debugLog("❌ Banner failed to load with message=${error.message}")
                eventsManager.sendEvent(Event.Ads.Banner.LoadError(error.code.toString(), error.message))
                onLoadFailure()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                debugLog("❌ Banner ad show failed")
                eventsManager.sendEvent(Event.Ads.Banner.ShowError(error.code.toString(), error.message))
            }
        })
    }

    fun draw(adView: FrameLayout) {
        bannerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            adView.removeAllViews()
            adView.addView(bannerView)

            if (!isBannerLoaded) {
                // If the banner is not loaded, then we need to load it
                loadBannerAsync()
            }
        }
    }

    fun loadIfNeedAsync() {
        if (loadAdJob?.isActive == true || isBannerLoaded) return
        // Stores the job so later calls see it as active and return early.
        loadAdJob = loadAdScope.launch {
            loadWithRetries(remoteConfig.bannerLoadAttemptsCount)
        }
    }

    private fun debugLog(message: String) {}

    private companion object {
        /**
         * Used both for the activity poll and for the wait between retries.
         */
        const val RETRY_DELAY_MILLIS = 500L
    }
}
