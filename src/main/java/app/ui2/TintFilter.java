/*
 * Filter variant that carries a single TintSpec value.
 */
package app.ui2;

public final class TintFilter extends Filter {
    public final TintSpec value;

    public TintFilter(TintSpec value) {
        this.value = value;
    }
}
