package org.garbevio.tools.core.ui.theme;

import f0.i_2;
import f0.w_2;

import i0.n_2;
import i0.s_2;

public final class NoRippleTheme implements w_2 {
    public static final int $stable = 0;

    public static final NoRippleTheme INSTANCE;

    private NoRippleTheme() {
    }

    /**
     * Returns a fixed colour, which has no visible effect while every ripple alpha is zero.
     */
    public long defaultColor_WaAFU9c(n_2 composer, int $changed) {
        long j;
        s_2 composerImpl = (s_2) composer;
        composerImpl.U(874208492);
        j = a1.s_2.g;
        composerImpl.t(false);
        return j;
    }

    /**
     * All four alpha values are zero, so ripples are fully transparent, which in effect disables
     * them.
     */
    public i_2 rippleAlpha(n_2 composer, int $changed) {
        i_2 rippleAlpha;
        s_2 composerImpl = (s_2) composer;
        composerImpl.U(1818263815);
        rippleAlpha = new i_2(0.0f, 0.0f, 0.0f, 0.0f);
        composerImpl.t(false);
        return rippleAlpha;
    }

    static {
        NoRippleTheme noRippleTheme = new NoRippleTheme();
        INSTANCE = noRippleTheme;
    }
}
