/*
 * Animation kinds, including none, with a shared LayoutConverters adapter constant.
 */
package app.ui2;

public enum AnimationType {
    FADE,
    TRANSLATE,
    SCALE,
    NATIVE,
    SET,
    NO_ANIMATION;

    public static final LayoutConverters ADAPTER = new LayoutConverters(26, 0);
}
