/*
 * Action variant that carries a single SubmitCommand value.
 */
package app.ui2;

public final class SubmitAction extends Action {
    public final SubmitCommand value;

    public SubmitAction(SubmitCommand value) {
        this.value = value;
    }
}
