/*
 * Offset variant that carries a single RelativeOffsetValue value.
 */
package app.ui2;

public final class RelativeOffset extends Offset {
    public final RelativeOffsetValue value;

    public RelativeOffset(RelativeOffsetValue value) {
        this.value = value;
    }
}
