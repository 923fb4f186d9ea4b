/*
 * Radius variant that carries a single RelativeRadiusValue value.
 */
package app.ui2;

public final class RelativeRadius extends Radius {
    public final RelativeRadiusValue value;

    public RelativeRadius(RelativeRadiusValue value) {
        this.value = value;
    }
}
