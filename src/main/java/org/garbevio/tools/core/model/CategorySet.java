/*
 * Groups the checks in CategoryToCheck into four sets. Each set carries string resource ids for a
 * title and a description, plus its ordered list of checks. Every CategoryToCheck entry appears in
 * exactly one set, eight in total.
 */
package org.garbevio.tools.core.model;

import java.util.List;

import org.garbevio.tools.R;

import kotlin.enums.EnumEntries;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;

/**
 * Action counts per set are 1, 4, 2 and 1, and CategoryGroupInfoKt reads SystemInfo's count
 * through getActions().size().
 */
public enum CategorySet {
    SystemInfo(R.string.system_status_title, R.string.system_status_description, CollectionsKt.listOf(CategoryToCheck.SystemInfo)),
    AppPermissions(R.string.app_permissions_title, R.string.app_permissions_description, CollectionsKt.listOf(new CategoryToCheck[]{CategoryToCheck.AppsUsingCamera, CategoryToCheck.AppsUsingMicrophone, CategoryToCheck.AppsUsingLocation, CategoryToCheck.AppsUsingContacts})),
    Network(R.string.network_info_title, R.string.network_info_description, CollectionsKt.listOf(new CategoryToCheck[]{CategoryToCheck.AppsUsingNetwork, CategoryToCheck.NetworkSafety})),
    FileManager(R.string.file_manager_title, R.string.file_manager_description, CollectionsKt.listOf(CategoryToCheck.DownloadsFinder));

    private static final EnumEntries<CategorySet> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Order within each list follows the listOf arguments, for example camera, microphone,
     * location, then contacts for AppPermissions.
     */
    private final List<CategoryToCheck> actions;
    private final int description;
    private final int title;

    private CategorySet(int title, int description, List<? extends CategoryToCheck> actions) {
        this.title = title;
        this.description = description;
        // The unchecked cast only drops the wildcard from the type. The same list object is stored
        // and later returned by getActions.
        this.actions = (List<CategoryToCheck>) actions;
    }

    public static EnumEntries<CategorySet> getEntries() {
        return $ENTRIES;
    }

    public final List<CategoryToCheck> getActions() {
        return this.actions;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getTitle() {
        return this.title;
    }
}
