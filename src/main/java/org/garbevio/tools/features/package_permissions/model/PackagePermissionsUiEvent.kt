/*
 * Events the permissions screen takes in: deleting an app and its completion, going back,
 * continuing, or allowing all apps.
 */
package org.garbevio.tools.features.package_permissions.model

sealed class PackagePermissionsUiEvent {
    data class DeleteAppClick(
        val packageToCheck: PackageToCheck,
    ) : PackagePermissionsUiEvent()
    data object Back : PackagePermissionsUiEvent()
    data object ContinueClick : PackagePermissionsUiEvent()
    data object AllowAllAppsClick : PackagePermissionsUiEvent()
    data object AppDeleted : PackagePermissionsUiEvent()
}
