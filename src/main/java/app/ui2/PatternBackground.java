/*
 * Background variant that carries a single ImagePattern value.
 */
package app.ui2;

public final class PatternBackground extends Background {
    public final ImagePattern value;

    public PatternBackground(ImagePattern value) {
        this.value = value;
    }
}
