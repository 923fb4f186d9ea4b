/*
 * Screen state that starts on the loading step with zero progress and no packages; actionType has
 * no default.
 */
package org.garbevio.tools.features.package_permissions.model

data class PackagePermissionsUiState(
    val loadingProgress: Int = 0,
    val step: PackagePermissionsStep = PackagePermissionsStep.LoadingScreen,
    val packagesToCheck: List<PackageToCheck> = emptyList(),
    val actionType: PermissionCategory,
)
