/*
 * Names the ad formats that revenue is reported for, each carrying a short label used in reports.
 */
package org.garbevio.tools.core.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum UACRevenueType {
    InterstitialAd("inter"),
    BannerAd("banner"),
    Unknown("unknown");

    private static final EnumEntries<UACRevenueType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant. For example, BannerAd gives "banner" and Unknown gives "unknown".
     */
    private final String reportName;

    private UACRevenueType(String reportName) {
        this.reportName = reportName;
    }

    public static EnumEntries<UACRevenueType> getEntries() {
        return $ENTRIES;
    }

    public final String getReportName() {
        return this.reportName;
    }
}
