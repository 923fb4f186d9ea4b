/*
 * Marker variant that carries a single DotSpec value.
 */
package app.ui2;

public final class DotMarker extends Marker {
    public final DotSpec value;

    public DotMarker(DotSpec value) {
        this.value = value;
    }
}
