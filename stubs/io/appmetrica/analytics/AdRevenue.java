// Stand-in for AppMetrica SDK: one ad revenue report (amount, currency and where the ad came from).
package io.appmetrica.analytics;

import java.math.BigDecimal;
import java.util.Currency;

public class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final AdType adType;
    public final String adNetwork;
    public final String adUnitId;
    public final String adUnitName;
    public final String adPlacementId;
    public final String adPlacementName;
    public final String precision;

    private AdRevenue(Builder b) {
        adRevenue = b.adRevenue;
        currency = b.currency;
        adType = b.adType;
        adNetwork = b.adNetwork;
        adUnitId = b.adUnitId;
        adUnitName = b.adUnitName;
        adPlacementId = b.adPlacementId;
        adPlacementName = b.adPlacementName;
        precision = b.precision;
    }

    /** adRevenueMicros is the amount in millionths of the currency unit. */
    public static Builder newBuilder(long adRevenueMicros, Currency currency) {
        // The real class also has newBuilder overloads for a double or BigDecimal amount, which
        // this stub lacks.
        return new Builder(BigDecimal.valueOf(adRevenueMicros, 6), currency);
    }

    /**
     * The real builder also has withPayload for extra string data; this stub has none.
     */
    public static class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adNetwork;
        private String adUnitId;
        private String adUnitName;
        private String adPlacementId;
        private String adPlacementName;
        private String precision;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public Builder withAdPlacementId(String adPlacementId) {
            this.adPlacementId = adPlacementId;
            return this;
        }

        public Builder withAdPlacementName(String adPlacementName) {
            this.adPlacementName = adPlacementName;
            return this;
        }

        public Builder withPrecision(String precision) {
            this.precision = precision;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
