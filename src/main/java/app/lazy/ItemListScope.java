/*
 * Collects lazy list intervals: the constructor runs the caller's builder block against this
 * scope, and each addLazyItem call passes a count and a new ItemLayout to intervals.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.a1_2;

import app.func.Function1;
import app.lambda.ComposableLambda;

public final class ItemListScope extends androidx.compose.foundation.lazy.layout.a0_2 implements LazyScope {
    public final a1_2 intervals = new a1_2();

    public ItemListScope(Function1 block) {
        // The intervals initializer has already run at this point, so the block can add items;
        // they are all in place when the constructor returns.
        block.invoke(this);
    }

    public final void addLazyItem(int count, Function1 key, Function1 contentType, ComposableLambda content) {
        this.intervals.a(count, new ItemLayout(key, contentType, content));
    }
}
