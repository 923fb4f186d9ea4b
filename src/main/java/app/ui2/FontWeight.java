/*
 * Four font weights, with a shared StyleConverters adapter constant.
 */
package app.ui2;

public enum FontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD;

    public static final StyleConverters ADAPTER = new StyleConverters(10, 0);
}
