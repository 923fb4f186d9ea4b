/*
 * Div variant that carries a single InputModel value.
 */
package app.ui2;

public final class InputDiv extends Div {
    public final InputModel value;

    public InputDiv(InputModel value) {
        this.value = value;
    }
}
