/*
 * Abstract JSON model base for fill variants, with a shared ValueConverters adapter.
 */
package app.ui2;

import model.JsonModel;

public abstract class Fill implements JsonModel {
    public static final ValueConverters ADAPTER = new ValueConverters(24, 0);
}
