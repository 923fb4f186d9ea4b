package org.garbevio.tools.core.ui.theme;

import a2.d0_2;
import a2.q_2;
import a2.s_2;
import a2.v_2;

import me.n_2;

import org.garbevio.tools.R;

import q0.h_2;

public final class FontsKt {
    /**
     * A single Nunito family with regular (400), bold (700) and black (900) weights, built once
     * and shared.
     */
    private static final s_2 Nunito = new v_2(n_2.v2(new q_2[]{h_2.b(R.font.nunito_regular, new d0_2(400)), h_2.b(R.font.nunito_bold, new d0_2(700)), h_2.b(R.font.nunito_black, new d0_2(900))}));

    public static final s_2 getNunito() {
        return Nunito;
    }
}
