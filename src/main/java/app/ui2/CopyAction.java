/*
 * Action variant that carries a single CopyCommand value.
 */
package app.ui2;

public final class CopyAction extends Action {
    public final CopyCommand value;

    public CopyAction(CopyCommand value) {
        this.value = value;
    }
}
