/*
 * Div variant that carries a single GalleryModel value.
 */
package app.ui2;

public final class GalleryDiv extends Div {
    public final GalleryModel value;

    public GalleryDiv(GalleryModel value) {
        this.value = value;
    }
}
