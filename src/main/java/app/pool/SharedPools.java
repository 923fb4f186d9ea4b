/*
 * Five static ObjectPool instances, each built with 7; they are created once when the class loads
 * and are shared through these fields.
 */
package app.pool;

import app.config.ObjectPool;

public abstract class SharedPools {
    public static final ObjectPool pool1 = new ObjectPool(7);
    public static final ObjectPool pool2 = new ObjectPool(7);
    public static final ObjectPool pool3 = new ObjectPool(7);
    public static final ObjectPool pool4 = new ObjectPool(7);
    public static final ObjectPool pool5 = new ObjectPool(7);
}
