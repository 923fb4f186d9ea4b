package org.garbevio.tools.features.package_permissions.model;

import java.util.Collections;

public final class PackageToCheckKt {
    /**
     * Sample data for previews. Both permission lists and the usage stats are empty, and every
     * nullable field is null.
     */
    private static final PackageToCheck previewPackageToCheck = new PackageToCheck(
        "org.package",
        "Package",
        "1.0",
        "1.0",
        false,
        null,
        9878974L,
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        null
    );

    public static final PackageToCheck getPreviewPackageToCheck() {
        return previewPackageToCheck;
    }
}
