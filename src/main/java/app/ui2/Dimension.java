/*
 * Abstract JSON model base for dimension variants, with a shared SizeConverters adapter.
 */
package app.ui2;

import model.JsonModel;

public abstract class Dimension implements JsonModel {
    public static final SizeConverters ADAPTER = new SizeConverters(5, 0);
}
