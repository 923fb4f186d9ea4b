/*
 * Holds a LazyListState together with one item index.
 */
package app.lazy;

public final class ItemProvider implements androidx.compose.foundation.lazy.layout.z_2 {
    public final LazyListState state;
    public final int index;

    public ItemProvider(LazyListState state, int index) {
        this.state = state;
        this.index = index;
    }
}
