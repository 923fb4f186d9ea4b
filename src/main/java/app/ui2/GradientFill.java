/*
 * Fill variant that carries a single GradientColors value.
 */
package app.ui2;

public final class GradientFill extends Fill {
    public final GradientColors value;

    public GradientFill(GradientColors value) {
        this.value = value;
    }
}
