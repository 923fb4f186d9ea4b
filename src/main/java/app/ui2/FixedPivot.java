/*
 * Pivot variant that carries a single FixedPivotValue value.
 */
package app.ui2;

public final class FixedPivot extends Pivot {
    public final FixedPivotValue value;

    public FixedPivot(FixedPivotValue value) {
        this.value = value;
    }
}
