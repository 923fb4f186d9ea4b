/*
 * Offset variant that carries a single FixedOffsetValue value.
 */
package app.ui2;

public final class FixedOffset extends Offset {
    public final FixedOffsetValue value;

    public FixedOffset(FixedOffsetValue value) {
        this.value = value;
    }
}
