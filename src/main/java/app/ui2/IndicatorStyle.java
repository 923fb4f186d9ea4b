/*
 * Three indicator styles, with a shared StyleConverters adapter constant.
 */
package app.ui2;

public enum IndicatorStyle {
    SCALE,
    WORM,
    SLIDER;

    public static final StyleConverters ADAPTER = new StyleConverters(25, 0);
}
