/*
 * Adapter that turns numeric ids into their decimal text, passing its two collaborators straight
 * to the base.
 */
package app.core;

import androidx.appcompat.app.c0_2;

import app.rx.Host;
import app.tx.Options;

public final class LongIdAdapter extends c0_2 {

    public LongIdAdapter(Host interpreter, Options module) {
        super(interpreter, module);
    }

    @Override
    public final String g(Object id) {
        // Unboxes through Number, so a Double 3.9 becomes "3"; a non-numeric id throws
        // ClassCastException.
        return String.valueOf(((Number) id).longValue());
    }
}
