/*
 * Turns an AppLovin MAX ad's paid revenue into a UACRevenue and reports it to Firebase Analytics
 * and AppMetrica. The public send builds the record and passes the same one to both private
 * reporters. The object keeps no state between calls.
 */
package org.garbevio.tools.core.ads.utils

import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import java.util.Currency
import org.garbevio.tools.core.ads.model.UACRevenue
import org.garbevio.tools.core.ads.model.UACRevenueType
import org.garbevio.tools.core.analytics.model.Event

object RevenueSender {
    private fun reportFirebase(revenue: UACRevenue) {
        // Anything other than banner or interstitial maps to the Unknown event name.
        val event = when (revenue.sourceType) {
            UACRevenueType.BannerAd -> Event.Ads.UACRevenue.Banner.eventName
            UACRevenueType.InterstitialAd -> Event.Ads.UACRevenue.Interstitial.eventName
            else -> Event.Ads.UACRevenue.Unknown.eventName
        }

        // Firebase gets currency units rather than micros, so 1500 micros becomes 0.0015.
        val bundle = bundleOf(
            "ad_platform" to revenue.platformName,
            "ad_source" to revenue.platformName,
            "ad_unit_name" to revenue.adUnitId,
            "ad_format" to revenue.sourceType.reportName,
            "value" to revenue.valueMicros.toDouble() / 1000000,
            "currency" to revenue.currency
        )
        val analytics = Firebase.analytics
        analytics.logEvent(event, bundle)
        analytics.logEvent(Event.Ads.UACRevenue.eventName, bundle)
        // ad_impression is skipped only for a platform named admob, in any letter case.
        if (!revenue.platformName.equals("admob", ignoreCase = true)) {
            analytics.logEvent("ad_impression", bundle)
        }
    }

    private fun reportYandexMetrica(revenue: UACRevenue) {
        val type = when (revenue.sourceType) {
            UACRevenueType.BannerAd -> AdType.BANNER
            UACRevenueType.InterstitialAd -> AdType.INTERSTITIAL
            else -> AdType.OTHER
        }

        // AppMetrica takes the raw micros value. Currency.getInstance throws for a code outside
        // ISO 4217, though send always passes USD.
        AppMetrica.reportAdRevenue(
            AdRevenue
                .newBuilder(
                    revenue.valueMicros,
                    Currency.getInstance(revenue.currency)
                )
                .withAdNetwork(revenue.platformName)
                .withAdPlacementId(revenue.placementId)
                .withAdPlacementName(revenue.placementName)
                .withAdType(type)
                .withAdUnitId(revenue.adUnitId)
                .withAdUnitName(revenue.adUnitId)
                .withPrecision(revenue.precision)
                .build()
        )
    }

    fun send(maxAd: MaxAd) {
        // Exactly zero revenue is dropped, so neither backend sees the impression.
        if (maxAd.revenue == 0.0) {
            return
        }
        val sourceType = when (maxAd.format) {
            MaxAdFormat.BANNER -> UACRevenueType.BannerAd
            MaxAdFormat.INTERSTITIAL -> UACRevenueType.InterstitialAd
            else -> UACRevenueType.Unknown
        }
        // Dollars are scaled to micros and truncated, so 0.0012345678 becomes 1234. Null ids
        // become Unknown.
        val revenue = UACRevenue(
            sourceType,
            maxAd.placement ?: "Unknown",
            maxAd.networkPlacement ?: "Unknown",
            maxAd.adUnitId ?: "Unknown",
            "Applovin ${maxAd.networkName}",
            (maxAd.revenue * 1000000).toLong(),
            maxAd.revenuePrecision,
            "USD"
        )
        // Firebase goes first, and an exception there stops the AppMetrica report.
        reportFirebase(revenue)
        reportYandexMetrica(revenue)
    }
}
