/*
 * Div variant that carries a single PagerModel value.
 */
package app.ui2;

public final class PagerDiv extends Div {
    public final PagerModel value;

    public PagerDiv(PagerModel value) {
        this.value = value;
    }
}
