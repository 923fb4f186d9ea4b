/*
 * Holds a default spacing of 1 and an empty default LazyMeasureInfo, and remembers a LazyListState
 * for composable callers. rememberLazyListState$default opens an outer composer group and then an
 * inner one. The inner group caches a LazyClickHandler(0, 0) in the composer. The outer group
 * passes that handler together with LazyListState.SAVER to rememberSaveable and returns the
 * result.
 */
package app.lazy;

import app.data.Modifiers;
import app.func.ClickCallback;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.state.Saver;
import app.tools.RememberUtils;

public abstract class LazyDefaults {
    public static final float defaultSpacing;
    public static final LazyMeasureInfo defaultParams;

    static {
        defaultSpacing = (float) 1;
        defaultParams = new LazyMeasureInfo(
                null, 0, false, 0.0f,
                new EmptyMeasureResult(),
                0.0f, false,
                Modifiers.INSTANCE,
                0, 0, 0, 0
        );
    }
    public static final LazyListState rememberLazyListState$default(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each startGroup must be matched by an endGroup in reverse order; the inner group is
        // closed before rememberSaveable runs, and the outer group is closed just before
        // returning.
        composerImpl.startGroup(1470655220);

        Object[] objArr = new Object[0];
        Saver saver = LazyListState.SAVER;
        composerImpl.startGroup(-1648357620);

        // The non-short-circuit | runs both changed calls every time, so the composer records both
        // checks even when the first already reports a change.
        final boolean changed = composerImpl.changed(0) | composerImpl.changed(0);
        Object it = composerImpl.rememberedValue();
        if (changed || it == ComposerEmpty.INSTANCE) {
            it = new LazyClickHandler(0, 0);
            composerImpl.updateRememberedValue(it);
        }
        final ClickCallback clickCallback = (ClickCallback) it;
        composerImpl.endGroup(false);

        // The result is cast straight to LazyListState, so whatever rememberSaveable yields here
        // must be one or a ClassCastException follows.
        Object objRememberSaveable = RememberUtils.rememberSaveable(objArr, saver, clickCallback, composerImpl, 4);
        LazyListState lazyListState = (LazyListState) objRememberSaveable;
        composerImpl.endGroup(false);
        return lazyListState;
    }
}
