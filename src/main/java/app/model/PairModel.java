/*
 * PairBase subclass that passes its format and node straight to the base constructor.
 */
package app.model;

import app.render.RenderUtils;

public final class PairModel extends PairBase {
    public PairModel(PairFormat format, RenderUtils node) {
        super(format, node);
    }
}
