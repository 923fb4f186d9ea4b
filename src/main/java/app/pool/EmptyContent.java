/*
 * Shared content object that reports a size of 0 and prints as EmptyContent.
 */
package app.pool;

import app.kit.ContentBase;

public final class EmptyContent extends ContentBase {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long size() {
        // Returns a boxed Long that is never null, so callers always get a zero length.
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
