package org.garbevio.tools.core.notifications.model;

import se.a_2;

import xd.b0_2;

/**
 * Where a notification came from: Firebase, Trigger or Cycle.
 */
public enum NotificationSource {
    Firebase,
    Trigger,
    Cycle;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class load; getEntries returns this same object on every call.
     */
    private static final a_2 $ENTRIES = b0_2.y0(values());
}
