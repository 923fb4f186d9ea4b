/*
 * Content variant that carries a single MediaSpec value.
 */
package app.ui2;

public final class MediaContent extends Content {
    public final MediaSpec value;

    public MediaContent(MediaSpec value) {
        this.value = value;
    }
}
