/*
 * Div variant that carries a single SliderModel value.
 */
package app.ui2;

public final class SliderDiv extends Div {
    public final SliderModel value;

    public SliderDiv(SliderModel value) {
        this.value = value;
    }
}
