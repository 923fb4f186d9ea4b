/*
 * Appearance variant that carries a single SlideSpec value.
 */
package app.ui2;

public final class SlideAppearance extends Appearance {
    public final SlideSpec value;

    public SlideAppearance(SlideSpec value) {
        this.value = value;
    }
}
