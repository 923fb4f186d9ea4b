/*
 * Defines the single-item builder for lazy scopes. item takes an optional string key, builds a
 * fixed content-type function, wraps the content, and passes the resulting ItemLayout with count 1
 * to the scope's intervals.
 */
package app.lazy;

import app.lambda.ComposableLambda;
import app.transition.ValueLambda;

public interface LazyScope {
    static void item(LazyScope scope, String key, ComposableLambda content, int defaultsMask) {
        // Bit 1 of defaultsMask selects the default key (none).
        if ((defaultsMask & 1) != 0) {
            key = null;
        }
        // Only ItemListScope works here; any other LazyScope implementation throws
        // ClassCastException.
        ItemListScope listScope = (ItemListScope) scope;
        // A null key, whether passed in or forced by the mask, leaves keyFn null.
        ValueLambda keyFn = key != null ? new ValueLambda(key, 1) : null;
        ValueLambda typeFn = new ValueLambda(null, 2);
        LazyItemContent itemContent = new LazyItemContent(content, 0);
        ComposableLambda wrapped = new ComposableLambda(-1010194746, itemContent, true);
        ItemLayout layout = new ItemLayout(keyFn, typeFn, wrapped);
        listScope.intervals.a(1, layout);
    }
}
