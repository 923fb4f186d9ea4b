/*
 * Enumerates two network safety scan steps, SCAN then RESULT. getEntries returns them in that
 * order.
 */
package org.garbevio.tools.features.network_safety.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NetworkSafetyScanStep {
    SCAN,
    RESULT;

    private static final EnumEntries<NetworkSafetyScanStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NetworkSafetyScanStep> getEntries() {
        return ENTRIES;
    }
}
