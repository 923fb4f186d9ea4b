/*
 * Enumerates four first-scan targets: network, settings, storage and security. getEntries returns
 * them in declaration order.
 */
package org.garbevio.tools.features.startup.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StartupFirstScanTarget {
    NETWORK,
    SETTINGS,
    STORAGE,
    SECURITY;

    private static final EnumEntries<StartupFirstScanTarget> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StartupFirstScanTarget> getEntries() {
        return ENTRIES;
    }
}
