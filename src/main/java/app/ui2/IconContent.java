/*
 * Content variant that carries a single IconSpec value.
 */
package app.ui2;

public final class IconContent extends Content {
    public final IconSpec value;

    public IconContent(IconSpec value) {
        this.value = value;
    }
}
