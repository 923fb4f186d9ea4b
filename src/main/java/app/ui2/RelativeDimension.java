/*
 * Dimension variant that carries a single RelativeSize value.
 */
package app.ui2;

public final class RelativeDimension extends Dimension {
    public final RelativeSize value;

    public RelativeDimension(RelativeSize value) {
        this.value = value;
    }
}
