/*
 * Border variant that carries a single DashSpec value.
 */
package app.ui2;

public final class DashBorder extends Border {
    public final DashSpec value;

    public DashBorder(DashSpec value) {
        this.value = value;
    }
}
