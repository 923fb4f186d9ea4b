/*
 * Appearance variant that carries a single SetSpec value.
 */
package app.ui2;

public final class SetAppearance extends Appearance {
    public final SetSpec value;

    public SetAppearance(SetSpec value) {
        this.value = value;
    }
}
