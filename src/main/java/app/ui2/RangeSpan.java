/*
 * Span variant that carries a single RangeSpec value.
 */
package app.ui2;

public final class RangeSpan extends Span {
    public final RangeSpec value;

    public RangeSpan(RangeSpec value) {
        this.value = value;
    }
}
