/*
 * One-off effects the permissions screen sends out: launching an Android Intent, or going back.
 */
package org.garbevio.tools.features.package_permissions.model

import android.content.Intent

sealed class PackagePermissionsSideEffect {
    data class LaunchIntent(
        val intent: Intent,
    ) : PackagePermissionsSideEffect()
    data object Back : PackagePermissionsSideEffect()
}
