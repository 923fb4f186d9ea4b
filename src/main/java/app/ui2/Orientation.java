/*
 * Horizontal or vertical orientation, with a shared StyleConverters adapter constant.
 */
package app.ui2;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    public static final StyleConverters ADAPTER = new StyleConverters(13, 0);
}
