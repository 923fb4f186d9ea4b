/*
 * Abstract JSON model base for pivot variants, with a shared PivotConverters adapter.
 */
package app.ui2;

import model.JsonModel;

public abstract class Pivot implements JsonModel {
    public static final PivotConverters ADAPTER = new PivotConverters(5, 0);
}
