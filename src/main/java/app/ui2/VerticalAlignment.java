/*
 * Four vertical alignments, with a shared LayoutConverters adapter constant.
 */
package app.ui2;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE;

    public static final LayoutConverters ADAPTER = new LayoutConverters(24, 0);
}
