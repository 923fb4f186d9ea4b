/*
 * Content variant that carries a single FigureSpec value.
 */
package app.ui2;

public final class FigureContent extends Content {
    public final FigureSpec value;

    public FigureContent(FigureSpec value) {
        this.value = value;
    }
}
