/*
 * Turns an installed package record into the permissions screen's PackageToCheck, copying every
 * field through and leaving usage stats at their empty default.
 */
package org.garbevio.tools.features.package_permissions.mappers

import org.garbevio.tools.core.model.InstalledPackageInfo
import org.garbevio.tools.features.package_permissions.model.HandledPermission
import org.garbevio.tools.features.package_permissions.model.PackageToCheck

/**
 * Only permissions listed in includePermissions are kept, in the package's order; each maps to the
 * first HandledPermission whose permission ends with it, and first() throws if none does.
 */
fun InstalledPackageInfo.toPackageToCheck(includePermissions: List<String>): PackageToCheck {
    return PackageToCheck(
        packageName = packageName,
        appName = appName,
        versionName = versionName,
        installedVersionName = installedVersionName,
        isSystem = isSystem,
        launchIntent = launchIntent,
        size = size,
        permissions = permissions,
        handledPermissions = permissions.filter { it in includePermissions }.map { permission -> HandledPermission.entries.first {it.permission.endsWith(permission) }},
        icon = icon
    )
}
