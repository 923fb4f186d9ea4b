/*
 * Bundles the key function, content-type function and composable content for one interval of lazy
 * items; ItemListScope.addLazyItem and LazyScope.item build it and pass it to the scope's
 * intervals.
 */
package app.lazy;

import app.func.ContentFunction;
import app.func.Function1;
import app.lambda.ComposableLambda;

public final class ItemLayout implements androidx.compose.foundation.lazy.layout.b0_2 {
    public final Function1 keyFn;
    public final Function1 typeFn;
    public final ContentFunction content;

    public ItemLayout(Function1 key, Function1 contentType, ComposableLambda content) {
        this.keyFn = key;
        this.typeFn = contentType;
        this.content = content;
    }
}
