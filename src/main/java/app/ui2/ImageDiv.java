/*
 * Div variant that carries a single ImageModel value.
 */
package app.ui2;

public final class ImageDiv extends Div {
    public final ImageModel value;

    public ImageDiv(ImageModel value) {
        this.value = value;
    }
}
