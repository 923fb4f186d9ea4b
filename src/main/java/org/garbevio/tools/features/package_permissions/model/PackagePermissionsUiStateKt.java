/*
 * Builds one PackagePermissionsUiState when the class loads and keeps it for previews. It passes
 * 0, the PackageListScreen step, a list of ten packages and the Camera category.
 */
package org.garbevio.tools.features.package_permissions.model;

import java.util.ArrayList;

public final class PackagePermissionsUiStateKt {
    private static final PackagePermissionsUiState previewPackagePermissionsUiState;

    static {
        // Preview list holds ten copies of the preview package
        ArrayList<PackageToCheck> packages = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            // Adds the same shared instance each time, so the ten entries are one object
            // referenced ten times.
            packages.add(PackageToCheckKt.getPreviewPackageToCheck());
        }
        previewPackagePermissionsUiState = new PackagePermissionsUiState(
            0,
            PackagePermissionsStep.PackageListScreen,
            packages,
            PermissionCategory.Camera
        );
    }

    /**
     * Returns the instance built in the static block on every call.
     */
    public static final PackagePermissionsUiState getPreviewPackagePermissionsUiState() {
        return previewPackagePermissionsUiState;
    }
}
