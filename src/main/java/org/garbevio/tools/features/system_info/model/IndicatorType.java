/*
 * Enumerates two ways to show a value, as a progress indicator or as a number. getEntries keeps
 * that order.
 */
package org.garbevio.tools.features.system_info.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum IndicatorType {
    PROGRESS,
    NUMBER;

    private static final EnumEntries<IndicatorType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IndicatorType> getEntries() {
        return ENTRIES;
    }
}
