/*
 * Appearance variant that carries a single ScaleSpec value.
 */
package app.ui2;

public final class ScaleAppearance extends Appearance {
    public final ScaleSpec value;

    public ScaleAppearance(ScaleSpec value) {
        this.value = value;
    }
}
