/*
 * Marker variant that carries a single BarSpec value.
 */
package app.ui2;

public final class BarMarker extends Marker {
    public final BarSpec value;

    public BarMarker(BarSpec value) {
        this.value = value;
    }
}
