/*
 * Content variant that carries a single ListSpec value.
 */
package app.ui2;

public final class ListContent extends Content {
    public final ListSpec value;

    public ListContent(ListSpec value) {
        this.value = value;
    }
}
