/*
 * Action variant that carries a single RemoveCommand value.
 */
package app.ui2;

public final class RemoveAction extends Action {
    public final RemoveCommand value;

    public RemoveAction(RemoveCommand value) {
        this.value = value;
    }
}
