package org.garbevio.tools.core.ads

import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.garbevio.tools.core.ads.banner.ApplovinBannerManager
import org.garbevio.tools.core.ads.interstitial.ApplovinInterstitialManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.extensions.resumeSafely
import org.garbevio.tools.core.model.NetworkStatus
import org.garbevio.tools.core.utils.NetworkInfoProvider

/*
The AdsManager class is responsible for managing ads.
    It uses these child objects:
    - The consentManager is responsible for managing the user's consent.
    - The ApplovinBannerManager is responsible for managing the banner ads.
    - The ApplovinInterstitialManager is responsible for managing the interstitial ads.

    The init() function initializes the ad system.
    The showInterstitial() function shows the interstitial ads.
 */

class AdsManager(
    private val applicationContext: Context,
    private val consentManager: AdsConsentManager,
    private val bannerManager: ApplovinBannerManager,
    private val interstitialManager: ApplovinInterstitialManager,
    private val networkInfoProvider: NetworkInfoProvider,
    private val eventsManager: EventsManager,
) {

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        eventsManager.reportError("AdsManager Init", e)
    }

    /**
     * SupervisorJob keeps one failing child (consent, banner init, interstitial init or the
     * network collector) from cancelling the others. Uncaught errors from any of them reach the
     * handler and are all reported as "AdsManager Init".
     */
    private val coroutineContext = Dispatchers.Main + SupervisorJob() + exceptionHandler
    private val loadAdScope = CoroutineScope(coroutineContext)

    var onBannerAdsAvailable : (() -> Unit)? = null

    /**
     * Consent is requested before init() so the SDK's privacy setting holds the user's answer when
     * initialize() runs.
     */
    init {
        loadAdScope.launch {
            // Request the consent to the user
            consentManager.requestConsent()
            init()
        }
    }

    fun drawBanner(
        adView: FrameLayout,
    ){
        bannerManager.draw(adView)
    }


    /**
     * Coroutine function responsible for initializing the adsManager. This function uses the suspendCancellableCoroutine to manage the continuation and cancellation of the coroutine.
     */
    suspend fun init() = suspendCancellableCoroutine<Unit> {continuation ->

        // Prepare the configuration of the Applovin ad SDK. We use the setMediationProvider method to specify the MAX mediation provider.
        val sdkKey = "YOUR_APPLOVIN_SDK_KEY"
        val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, applicationContext)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()

        // Set the GDPR user consent
        AppLovinPrivacySettings.setHasUserConsent(consentManager.hasUserConsent, applicationContext)

        AppLovinSdk.getInstance(applicationContext).initialize(initConfig,
            object : AppLovinSdk.SdkInitializationListener {
                override fun onSdkInitialized(sdkConfiguration: AppLovinSdkConfiguration) {
                    // Forward banner availability to the listener
                    bannerManager.onBannerAdsAvailable = {
                        onBannerAdsAvailable?.invoke()
                    }
                    loadAdScope.launch { bannerManager.init() }
                    loadAdScope.launch { interstitialManager.init() }
                    loadAdScope.launch {
                        // Every Available emission triggers both loads again. Each runs in its own
                        // coroutine, so neither waits for the other.
                        networkInfoProvider.getNetworkStatus().collectLatest { networkStatus ->
                            if (networkStatus is NetworkStatus.Available) {
                                launch {
                                    bannerManager.loadIfNeedAsync()
                                }
                                launch {
                                    interstitialManager.loadIfNeedAsync()
                                }
                            }
                        }
                    }
                    // Resumes as soon as the jobs are launched, so init() returns before banner or
                    // interstitial init or loading has finished. If the SDK never calls back,
                    // init() stays suspended.
                    continuation.resumeSafely(Unit)
                }
            }
        )
    }

    /**
     * Coroutine function responsible for showing the interstitial (full-screen) ad.
     */
    suspend fun showInterstitial(place: InterstitialPlace) {
        interstitialManager.show(place)
    }
}
