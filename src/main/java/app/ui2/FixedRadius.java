/*
 * Radius variant that carries a single FixedRadiusValue value.
 */
package app.ui2;

public final class FixedRadius extends Radius {
    public final FixedRadiusValue value;

    public FixedRadius(FixedRadiusValue value) {
        this.value = value;
    }
}
