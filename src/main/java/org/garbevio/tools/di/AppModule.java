/*
 * Declares an empty final class whose only member is a constant zero.
 */
package org.garbevio.tools.di;

public final class AppModule {
    public static final int $stable = 0;
}
