package org.garbevio.tools.core.model;

import se.a_2;

import xd.b0_2;

/**
 * Declared order gives AVAILABLE ordinal 0, LOCKED 1 and COMPLETED 2; reordering changes these.
 */
public enum CategoryGroupInfoStatus {
    AVAILABLE,
    LOCKED,
    COMPLETED;

    private static final a_2 $ENTRIES = b0_2.y0(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
