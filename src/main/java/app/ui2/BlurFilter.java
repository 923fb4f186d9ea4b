/*
 * Filter variant that carries a single BlurSpec value.
 */
package app.ui2;

public final class BlurFilter extends Filter {
    public final BlurSpec value;

    public BlurFilter(BlurSpec value) {
        this.value = value;
    }
}
