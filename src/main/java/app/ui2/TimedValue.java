/*
 * JSON model that pairs a Div with a long duration, plus a shared ValueConverters adapter.
 */
package app.ui2;

import model.JsonModel;

public final class TimedValue implements JsonModel {
    public static final ValueConverters ADAPTER = new ValueConverters(7, 0);
    public final Div div;
    public final long duration;

    public TimedValue(Div div, long duration) {
        this.div = div;
        this.duration = duration;
    }
}
