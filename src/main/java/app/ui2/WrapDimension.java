/*
 * Dimension variant that carries a single WrapSize value.
 */
package app.ui2;

public final class WrapDimension extends Dimension {
    public final WrapSize value;

    public WrapDimension(WrapSize value) {
        this.value = value;
    }
}
