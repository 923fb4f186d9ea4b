/*
 * Border variant that carries a single CornerSpec value.
 */
package app.ui2;

public final class CornerBorder extends Border {
    public final CornerSpec value;

    public CornerBorder(CornerSpec value) {
        this.value = value;
    }
}
