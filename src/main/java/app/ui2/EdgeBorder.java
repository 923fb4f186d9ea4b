/*
 * Border variant that carries a single EdgeSpec value.
 */
package app.ui2;

public final class EdgeBorder extends Border {
    public final EdgeSpec value;

    public EdgeBorder(EdgeSpec value) {
        this.value = value;
    }
}
