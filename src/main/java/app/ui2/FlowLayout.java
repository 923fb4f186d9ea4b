/*
 * Layout variant that carries a single FlowSpec value.
 */
package app.ui2;

public final class FlowLayout extends Layout {
    public final FlowSpec value;

    public FlowLayout(FlowSpec value) {
        this.value = value;
    }
}
