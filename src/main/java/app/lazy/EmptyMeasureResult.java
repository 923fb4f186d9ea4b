/*
 * Layout result of zero width and height with no alignment lines whose placeChildren does nothing;
 * LazyDefaults puts one in its default LazyMeasureInfo.
 */
package app.lazy;

import app.data.EmptyMap;
import app.ui.compose2.LayoutResult;

import java.util.Map;

public final class EmptyMeasureResult implements LayoutResult {
    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        // Returns the shared EmptyMap singleton rather than allocating a map on each call.
        return EmptyMap.INSTANCE;
    }

    @Override
    public final void placeChildren() {
    }
}
