/*
 * Lists the five package permissions screens in order: loading, package list, delete app, add to
 * allowed, and finish. getEntries keeps that order.
 */
package org.garbevio.tools.features.package_permissions.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PackagePermissionsStep {
    LoadingScreen,
    PackageListScreen,
    DeleteAppScreen,
    AddToAllowedScreen,
    FinishScreen;

    private static final EnumEntries<PackagePermissionsStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PackagePermissionsStep> getEntries() {
        return ENTRIES;
    }
}
