/*
 * Div variant that carries a single GridModel value.
 */
package app.ui2;

public final class GridDiv extends Div {
    public final GridModel value;

    public GridDiv(GridModel value) {
        this.value = value;
    }
}
