package org.garbevio.tools.features.package_permissions.model;

import me.CheckStatus;

public final class PackageToCheckKt {
    /**
     * Sample data for previews. Both CheckStatus fields start as Unknown, and every nullable field
     * is null.
     */
    private static final PackageToCheck previewPackageToCheck = new PackageToCheck(
        "org.package",
        "Package",
        "1.0",
        "1.0",
        false,
        null,
        9878974L,
        CheckStatus.Unknown,
        CheckStatus.Unknown,
        null,
        null,
        512,
        null
    );

    public static final PackageToCheck getPreviewPackageToCheck() {
        return previewPackageToCheck;
    }
}
