/*
 * Measurer implementation that only keeps a reference to its LazyListState.
 */
package app.lazy;

import app.measure.Measurer;

public final class LayoutBridge implements Measurer {
    public final LazyListState state;

    public LayoutBridge(LazyListState lazyListState) {
        this.state = lazyListState;
    }
}
