/*
 * Holds a fixed sample list of category group states, one per CategorySet entry.
 */
package org.garbevio.tools.core.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryGroupInfoKt {
    /**
     * SystemInfo is COMPLETED with a third value equal to its action count (1), AppPermissions is
     * AVAILABLE with 1, and Network and FileManager are LOCKED with 0.
     */
    private static final List<CategoryGroupInfo> previewGroupsInfo = CollectionsKt.listOf(new CategoryGroupInfo[]{new CategoryGroupInfo(CategorySet.SystemInfo, CategoryGroupInfoStatus.COMPLETED, CategorySet.SystemInfo.getActions().size()), new CategoryGroupInfo(CategorySet.AppPermissions, CategoryGroupInfoStatus.AVAILABLE, 1), new CategoryGroupInfo(CategorySet.Network, CategoryGroupInfoStatus.LOCKED, 0), new CategoryGroupInfo(CategorySet.FileManager, CategoryGroupInfoStatus.LOCKED, 0)});

    public static final List<CategoryGroupInfo> getPreviewGroupsInfo() {
        return previewGroupsInfo;
    }
}
