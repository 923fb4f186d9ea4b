/*
 * Maps each of three checked network parameters (Connection, SSL and DNS) to three string resource
 * ids. One is the title shown while the check runs, and the other two are the titles for a good or
 * a bad outcome. The ids are set once per constant and read only through the getters, so adding a
 * parameter means adding a constant with all three strings.
 */
package org.garbevio.tools.features.network_safety.model;

import org.garbevio.tools.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum WifiParamScanInfo {
    Connection(
        R.string.web_safety_param_connection_check_title,
        R.string.web_safety_param_connection_good_title,
        R.string.web_safety_param_connection_bad_title
    ),
    SSL(
        R.string.web_safety_param_ssl_check_title,
        R.string.web_safety_param_ssl_good_title,
        R.string.web_safety_param_ssl_bad_title
    ),
    DNS(
        R.string.web_safety_param_dns_check_title,
        R.string.web_safety_param_dns_good_title,
        R.string.web_safety_param_dns_bad_title
    )
    ;

    private static final EnumEntries<WifiParamScanInfo> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource ids, not text. They must be resolved against the app resources
     * before display.
     */
    private final int scanTitle;
    private final int goodTitle;
    private final int badTitle;

    WifiParamScanInfo(int scanTitle, int goodTitle, int badTitle) {
        this.scanTitle = scanTitle;
        this.goodTitle = goodTitle;
        this.badTitle = badTitle;
    }

    public static EnumEntries<WifiParamScanInfo> getEntries() {
        return ENTRIES;
    }

    public final int getScanTitle() {
        return scanTitle;
    }

    public final int getGoodTitle() {
        return goodTitle;
    }

    public final int getBadTitle() {
        return badTitle;
    }
}
