/*
 * Action variant that carries a single InsertCommand value.
 */
package app.ui2;

public final class InsertAction extends Action {
    public final InsertCommand value;

    public InsertAction(InsertCommand value) {
        this.value = value;
    }
}
