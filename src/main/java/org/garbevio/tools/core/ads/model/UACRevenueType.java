package org.garbevio.tools.core.ads.model;

import se.a_2;

import xd.b0_2;

public enum UACRevenueType {
    /**
     * Each type carries a fixed short label from getReportName, for example BannerAd gives
     * "banner".
     */
    InterstitialAd("inter"),
    BannerAd("banner"),
    Unknown("unknown");

    private static final a_2 $ENTRIES = b0_2.y0(values());
    private final String reportName;

    private UACRevenueType(String reportName) {
        this.reportName = reportName;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getReportName() {
        return this.reportName;
    }
}
