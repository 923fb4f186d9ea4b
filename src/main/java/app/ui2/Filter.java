/*
 * Abstract JSON model base for filter variants, with a shared LayoutConverters adapter.
 */
package app.ui2;

import model.JsonModel;

public abstract class Filter implements JsonModel {
    public static final LayoutConverters ADAPTER = new LayoutConverters(12, 0);
}
