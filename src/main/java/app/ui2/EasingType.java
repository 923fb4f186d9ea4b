/*
 * Easing curve kinds, with a shared LayoutConverters adapter constant.
 */
package app.ui2;

public enum EasingType {
    LINEAR,
    EASE,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT,
    SPRING;

    public static final LayoutConverters ADAPTER = new LayoutConverters(27, 0);
}
