/*
 * Coroutine body that jumps a LazyListState to a given index and offset and then resets
 * prefetching. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend on that copy at once. invokeSuspend never suspends: it first rethrows any failure
 * carried in its input. It then moves the scroll position, clears the pending result and prefetch
 * requests, and resets the prefetch mode and lastIndex. Last, it calls the remeasure handle when
 * one is set.
 */
package app.lazy;

import app.base.Unit;
import app.coroutine.Continuation2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.SuspendState;
import app.func.BinaryFunction;
import app.ui.compose2.RemeasureHandle;
import app.ui3.CoroutineScope;
import app.util.ResultKt;

public final class PrefetchJob extends SuspendLambda implements BinaryFunction {
    public final int index;
    public final int offset;
    public final LazyListState state;

    public PrefetchJob(LazyListState lazyListState, int index, int offset, Continuation2 continuation2) {
        super(2, continuation2);
        this.state = lazyListState;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new PrefetchJob(this.state, this.index, this.offset, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrefetchJob) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;

        // A failed input is thrown here before any state is touched.
        ResultKt.throwOnFailure(obj);
        // A negative index makes scrollTo throw IllegalArgumentException; because the prefetch
        // reset comes after this call, the prefetch state then stays as it was.
        this.state.scrollState.scrollTo(this.index, this.offset);
        this.state.scrollState.pendingResult = null;
        this.state.prefetchState.requests.clear();
        this.state.prefetchState.mode = androidx.compose.foundation.lazy.layout.d_2.b;
        this.state.prefetchState.lastIndex = -1;
        RemeasureHandle remeasureHandle = this.state.remeasureHandle;

        // With no handle set, the job only updates state.
        if (remeasureHandle != null) {
            ((androidx.compose.ui.node.a_2) remeasureHandle).j();
        }

        // It returns Unit and never the suspended marker, so the coroutine finishes in one step.
        return Unit.INSTANCE;
    }
}
