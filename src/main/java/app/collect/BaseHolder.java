/*
 * Abstract base class that gives each subclass a public, mutable settings function field.
 */
package app.collect;

import function.NullaryFunction;

public abstract class BaseHolder {
    public NullaryFunction settings;
}
