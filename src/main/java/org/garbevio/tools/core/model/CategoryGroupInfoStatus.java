/*
 * Three states a category group can be in; CategoryGroupInfoKt uses all three in its sample list.
 */
package org.garbevio.tools.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CategoryGroupInfoStatus {
    AVAILABLE,
    LOCKED,
    COMPLETED;

    private static final EnumEntries<CategoryGroupInfoStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoryGroupInfoStatus> getEntries() {
        return $ENTRIES;
    }
}
