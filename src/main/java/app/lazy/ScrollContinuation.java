/*
 * Continuation frame for LazyListState.scroll. It keeps the owning state plus the fields scroll
 * needs while suspended. When resumed, it stores the result, sets the top bit of label and calls
 * scroll again with this frame.
 */
package app.lazy;

import app.coroutine.Continuation2;
import app.coroutine.internal.ContinuationImpl;
import app.func.BinaryFunction;
import app.table.Mutex;

public final class ScrollContinuation extends ContinuationImpl {
    public LazyListState listState;
    public Mutex mutator;
    public Object result;
    public final LazyListState owner;
    public BinaryFunction block;
    public int label;

    public ScrollContinuation(LazyListState lazyListState, Continuation2 continuation2) {
        super(continuation2);
        this.owner = lazyListState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // scroll gets this frame as its third argument, so it can read result, label and the saved
        // fields from it.
        return this.owner.scroll(null, null, this);
    }
}
