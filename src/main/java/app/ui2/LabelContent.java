/*
 * Content variant that carries a single LabelSpec value.
 */
package app.ui2;

public final class LabelContent extends Content {
    public final LabelSpec value;

    public LabelContent(LabelSpec value) {
        this.value = value;
    }
}
