/*
 * Action variant that carries a single ScrollCommand value.
 */
package app.ui2;

public final class ScrollAction extends Action {
    public final ScrollCommand value;

    public ScrollAction(ScrollCommand value) {
        this.value = value;
    }
}
