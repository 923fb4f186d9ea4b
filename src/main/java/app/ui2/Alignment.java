/*
 * Three alignments along an axis, with a shared StyleConverters adapter constant.
 */
package app.ui2;

public enum Alignment {
    START,
    CENTER,
    END;

    public static final StyleConverters ADAPTER = new StyleConverters(12, 0);
}
