/*
 * Div variant that carries a single TextModel value.
 */
package app.ui2;

public final class TextDiv extends Div {
    public final TextModel value;

    public TextDiv(TextModel value) {
        this.value = value;
    }
}
