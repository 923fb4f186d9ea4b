// Stand-in for AppMetrica SDK: ad types for AdRevenue.
package io.appmetrica.analytics;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    OTHER
}
