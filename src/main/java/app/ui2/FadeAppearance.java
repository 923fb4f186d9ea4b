/*
 * Appearance variant that carries a single FadeSpec value.
 */
package app.ui2;

public final class FadeAppearance extends Appearance {
    public final FadeSpec value;

    public FadeAppearance(FadeSpec value) {
        this.value = value;
    }
}
