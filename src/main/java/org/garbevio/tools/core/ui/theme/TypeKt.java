package org.garbevio.tools.core.ui.theme;

import a2.d0_2;

import g0.g1_2;

import xd.b0_2;

public final class TypeKt {
    /**
     * Twelve Nunito styles with sizes falling from 40 to 11; the two size-14 styles differ only in
     * weight and line height. The trailing int differs between styles that set a line height,
     * letter spacing, or neither.
     */
    private static final g1_2 Typography = new g1_2(new v1.b0_2(b0_2.O0(40), d0_2.g, FontsKt.getNunito(), 0L, b0_2.O0(54), 16646105), new v1.b0_2(b0_2.O0(36), d0_2.i, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(30), d0_2.g, FontsKt.getNunito(), 0L, b0_2.O0(35), 16646105), new v1.b0_2(b0_2.O0(24), d0_2.g, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(20), d0_2.g, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(18), d0_2.g, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(16), d0_2.g, FontsKt.getNunito(), 0L, b0_2.O0(22), 16646105), new v1.b0_2(b0_2.O0(15), d0_2.g, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(14), d0_2.c, FontsKt.getNunito(), 0L, 0L, 16777177), new v1.b0_2(b0_2.O0(14), d0_2.g, FontsKt.getNunito(), 0L, b0_2.O0(19), 16646105), new v1.b0_2(b0_2.O0(12), d0_2.h, FontsKt.getNunito(), b0_2.N0(0.5), b0_2.O0(16), 16645977), new v1.b0_2(b0_2.O0(11), d0_2.c, FontsKt.getNunito(), 0L, 0L, 16777177), 448);

    public static final g1_2 getTypography() {
        return Typography;
    }
}
