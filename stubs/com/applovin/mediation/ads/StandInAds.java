// Stand-in for AppLovin MAX SDK: shared pieces of the placeholder ads (main-thread handler, ad and error values).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

final class StandInAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Stand-in price per 1000 impressions in USD; each impression earns CPM / 1000. */
    static final double CPM_USD = 1.50;

    static final String NETWORK_NAME = "stand-in";

    private StandInAds() {
    }

    static final class Ad implements MaxAd {
        private final MaxAdFormat format;
        private final String adUnitId;

        Ad(MaxAdFormat format, String adUnitId) {
            this.format = format;
            this.adUnitId = adUnitId;
        }

        @Override
        public MaxAdFormat getFormat() {
            return format;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return NETWORK_NAME;
        }

        @Override
        public String getNetworkPlacement() {
            return adUnitId;
        }

        @Override
        public String getPlacement() {
            return null; // no placement is set by the app
        }

        @Override
        public double getRevenue() {
            // Every ad reports the same fixed revenue, 1.50 / 1000 = 0.0015 USD, while the real
            // SDK reports each impression's revenue as its network gives it.
            return CPM_USD / 1000.0;
        }

        @Override
        public String getRevenuePrecision() {
            return "estimated";
        }

        @Override
        public String toString() {
            return "MaxAd{" + format + ", " + adUnitId + "}";
        }
    }

    static final class Error implements MaxError {
        static final int FULLSCREEN_AD_ALREADY_SHOWING = -23;
        static final int FULLSCREEN_AD_NOT_READY = -24;
        static final int NO_ACTIVITY = -5601;

        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "MaxError{" + code + ", " + message + "}";
        }
    }
}
