/*
 * Div variant that carries a single TabsModel value.
 */
package app.ui2;

public final class TabsDiv extends Div {
    public final TabsModel value;

    public TabsDiv(TabsModel value) {
        this.value = value;
    }
}
