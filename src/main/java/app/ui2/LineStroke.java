/*
 * Stroke variant that carries a single StrokeLine value.
 */
package app.ui2;

public final class LineStroke extends Stroke {
    public final StrokeLine value;

    public LineStroke(StrokeLine value) {
        this.value = value;
    }
}
