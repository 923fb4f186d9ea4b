/*
 * Answers position queries for a lazy list from its current layout info: it finds the key index of
 * a visible item, and it estimates the distance to an item from the average size of the visible
 * items.
 */
package app.lazy;

import java.util.List;

public final class ItemSizer implements androidx.compose.foundation.lazy.layout.j_2 {
    public final LazyListState state;

    public ItemSizer(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    /**
     * Scans the visible items in order; an index that is not visible returns 0, which cannot be
     * told apart from a real keyIndex of 0.
     */
    public final int getKeyIndex(int index) {
        List items = ((LazyMeasureInfo) this.state.getLayoutInfo()).items;
        int size = items.size();
        int i = 0;
        Object item;
        while (true) {
            if (i >= size) {
                item = null;
                break;
            }
            item = items.get(i);
            if (((LazyMeasuredItem) (LazyItemBase) item).index == index) {
                break;
            }
            i++;
        }
        LazyItemBase lazyItemBase = (LazyItemBase) item;
        return lazyItemBase != null ? ((LazyMeasuredItem) lazyItemBase).keyIndex : 0;
    }

    public final float estimateOffset(int index, int scrollOffset) {
        LazyListState lazyListState = this.state;
        LazyMeasureInfo lazyMeasureInfo = (LazyMeasureInfo) lazyListState.getLayoutInfo();
        List items = lazyMeasureInfo.items;
        int size = items.size();
        int totalSize = 0;
        for (int i = 0; i < size; i++) {
            totalSize += ((LazyMeasuredItem) (LazyItemBase) items.get(i)).size;
        }
        // One step per item is the truncated average size plus spacing. Example: sizes 100, 110
        // and 120 with spacing 8 give 110 + 8 = 118. An empty item list divides by zero and throws
        // ArithmeticException.
        int spacing = (totalSize / items.size()) + lazyMeasureInfo.spacing;
        int delta = index - lazyListState.getFirstVisibleIndex();
        // scrollOffset adds at most one step, keeping its sign.
        int min = Math.min(Math.abs(scrollOffset), spacing);
        // Example: step 118, target 7, first visible 4, scrollOffset -200 and first visible offset
        // 30 give 354 - 118 - 30 = 206.
        return (float) (spacing * delta) + (scrollOffset < 0 ? min * -1 : min) - lazyListState.getFirstVisibleOffset();
    }
}
