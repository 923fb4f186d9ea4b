/*
 * Background variant that carries a single SolidColor value.
 */
package app.ui2;

public final class ColorBackground extends Background {
    public final SolidColor value;

    public ColorBackground(SolidColor value) {
        this.value = value;
    }
}
