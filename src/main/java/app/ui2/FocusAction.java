/*
 * Action variant that carries a single FocusCommand value.
 */
package app.ui2;

public final class FocusAction extends Action {
    public final FocusCommand value;

    public FocusAction(FocusCommand value) {
        this.value = value;
    }
}
