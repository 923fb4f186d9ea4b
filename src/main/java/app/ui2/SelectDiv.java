/*
 * Div variant that carries a single SelectModel value.
 */
package app.ui2;

public final class SelectDiv extends Div {
    public final SelectModel value;

    public SelectDiv(SelectModel value) {
        this.value = value;
    }
}
