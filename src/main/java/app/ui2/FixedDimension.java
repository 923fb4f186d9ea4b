/*
 * Dimension variant that carries a single FixedSize value.
 */
package app.ui2;

public final class FixedDimension extends Dimension {
    public final FixedSize value;

    public FixedDimension(FixedSize value) {
        this.value = value;
    }
}
