/*
 * Lists the four downloads finder steps: scan, downloads list, remove downloads, then save
 * changes. getEntries keeps that order.
 */
package org.garbevio.tools.features.downloads_finder.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DownloadsFinderStep {
    SCAN,
    DOWNLOADS_LIST,
    REMOVE_DOWNLOADS,
    SAVE_CHANGES;

    private static final EnumEntries<DownloadsFinderStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DownloadsFinderStep> getEntries() {
        return ENTRIES;
    }
}
