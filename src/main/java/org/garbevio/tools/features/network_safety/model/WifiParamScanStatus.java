/*
 * Enumerates three states a parameter check can report, SCAN, GOOD and BAD. getEntries keeps
 * declaration order.
 */
package org.garbevio.tools.features.network_safety.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum WifiParamScanStatus {
    SCAN,
    GOOD,
    BAD;

    private static final EnumEntries<WifiParamScanStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WifiParamScanStatus> getEntries() {
        return ENTRIES;
    }
}
