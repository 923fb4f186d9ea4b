/*
 * Pivot variant that carries a single PercentPivotValue value.
 */
package app.ui2;

public final class PercentPivot extends Pivot {
    public final PercentPivotValue value;

    public PercentPivot(PercentPivotValue value) {
        this.value = value;
    }
}
