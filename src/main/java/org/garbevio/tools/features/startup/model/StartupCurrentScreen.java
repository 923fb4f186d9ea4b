/*
 * Enumerates three startup screens, CONSENT, DEVICE_SCAN and SPLASH. getEntries returns them in
 * that order.
 */
package org.garbevio.tools.features.startup.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StartupCurrentScreen {
    CONSENT,
    DEVICE_SCAN,
    SPLASH;

    private static final EnumEntries<StartupCurrentScreen> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StartupCurrentScreen> getEntries() {
        return ENTRIES;
    }
}
