/*
 * Action variant that carries a single SetCommand value.
 */
package app.ui2;

public final class SetAction extends Action {
    public final SetCommand value;

    public SetAction(SetCommand value) {
        this.value = value;
    }
}
