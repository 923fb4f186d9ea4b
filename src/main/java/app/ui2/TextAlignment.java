/*
 * Five text alignments, with a shared LayoutConverters adapter constant.
 */
package app.ui2;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
    START,
    END;

    public static final LayoutConverters ADAPTER = new LayoutConverters(23, 0);
}
