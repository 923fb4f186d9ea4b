/*
 * Tracks a list's first visible item index and its scroll offset as snapshot int states, along
 * with measureState. scrollTo rejects negative indices, writes the new index and offset, and
 * recomputes a window of indices in measureState only when the index differs from the one last
 * stored there.
 */
package app.lazy;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.updater.ComposerUpdater;

public final class ScrollState {
    public final androidx.compose.foundation.lazy.layout.k0_2 measureState;
    public Object pendingResult;
    public final ParcelableSnapshotMutableIntState firstVisible;
    public final ParcelableSnapshotMutableIntState firstOffset;
    public boolean isScrolling;

    public ScrollState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisible = ComposerUpdater.createState(firstVisibleItemIndex);
        this.firstOffset = ComposerUpdater.createState(firstVisibleItemScrollOffset);
        this.measureState = new androidx.compose.foundation.lazy.layout.k0_2(firstVisibleItemIndex);
    }

    public final void scrollTo(int index, int itemOffset) {
        // The float comparison rejects negatives; for example, -1 throws with the message "Index
        // should be non-negative (-1)".
        if (!(((float) index) >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + index + ')').toString());
        }
        this.firstVisible.i(index);
        androidx.compose.foundation.lazy.layout.k0_2 rangeState;
        // An offset-only scroll keeps the same index and so skips the window update.
        if (index != this.measureState.c) {
            rangeState = this.measureState;
            rangeState.c = index;
            // Windows start at a multiple of 30 and span from 100 before that start to 130 after
            // it, clamped at 0. Example: index 75 gives start 60 and a range from 0 to 190; index
            // 250 gives start 240 and a range from 140 to 370.
            int windowStart = (index / 30) * 30;
            int max = Math.max(windowStart - 100, 0);
            rangeState.b.setValue(ComposerUpdater.createRange(max, windowStart + 130));
        }
        this.firstOffset.i(itemOffset);
    }
}
