package org.garbevio.tools.features.navtype;

import k9.b_2;

public final class EnumCustomNavTypesKt {
    /**
     * One shared instance, created once with true and returned on every call.
     */
    private static final b_2 categoryToCheckEnumNavType = new b_2(true);

    public static final b_2 getCategoryToCheckEnumNavType() {
        return categoryToCheckEnumNavType;
    }
}
