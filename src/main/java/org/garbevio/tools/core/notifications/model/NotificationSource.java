/*
 * Lists the three origins a notification can come from, with the entries list built once from
 * values().
 */
package org.garbevio.tools.core.notifications.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationSource {
    Firebase,
    Trigger,
    Cycle;

    public static EnumEntries<NotificationSource> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once when the class loads, so each getEntries call returns the same list.
     */
    private static final EnumEntries<NotificationSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
