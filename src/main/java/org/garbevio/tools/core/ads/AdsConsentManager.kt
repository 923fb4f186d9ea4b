/*
 * Asks for ad consent through the User Messaging Platform and reports whether ads may be
 * requested. requestConsent waits until ActivityHolder has an activity. It then updates the
 * consent info and shows the form if the platform requires one. It suspends until the form is
 * dismissed or the update fails. The two properties read the same ConsentInformation afterwards.
 */
package org.garbevio.tools.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.extensions.resumeSafely
import org.garbevio.tools.core.navigation.ActivityHolder

class AdsConsentManager(
    applicationContext: Context,
    private val activityHolder: ActivityHolder,
    private val eventsManager: EventsManager,
) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(applicationContext)

    suspend fun requestConsent() {
        // Wait until an activity is available to host the consent form.
        while (activityHolder.activity == null) {
            // Polls every 100 ms with no limit, so the loop ends only when an activity appears or
            // the coroutine is cancelled.
            delay(100)
        }
        // The activity is read again here, and if it became null after the loop check, no consent
        // is requested.
        activityHolder.activity?.let {
            requestConsent(it)
        }
    }

    private suspend fun requestConsent(activity: Activity) = suspendCancellableCoroutine<Unit> { continuation ->
        val params = ConsentRequestParameters.Builder().build()

        consentInformation.requestConsentInfoUpdate(activity, params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentForm.OnConsentFormDismissedListener {
                        // Any form error passed to this listener is ignored, so the coroutine
                        // resumes normally.
                        continuation.resumeSafely(Unit)
                    }
                )
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                // A failed update also resumes with Unit, so callers cannot tell it apart from
                // success.
                continuation.resumeSafely(Unit)
            }
        )
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val hasUserConsent: Boolean
        get() = consentInformation.consentStatus != ConsentInformation.ConsentStatus.REQUIRED

    private fun enableDebugMode(builder: ConsentRequestParameters.Builder, activity: Activity) {
        val debugSettings = ConsentDebugSettings.Builder(activity).apply {
            setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        }.build()
        builder.setConsentDebugSettings(debugSettings)
    }
}
