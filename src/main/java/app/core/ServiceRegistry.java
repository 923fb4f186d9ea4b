/*
 * Holds three collaborators from its caller: an entry map, a lock pool and a timeout policy
 * function.
 */
package app.core;

import app.func.Function1;
import app.runtime.BoundedPool;
import app.ui.compose2.DispatchLambda;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public final Map entries;
    public final BoundedPool lock;
    public final Function1 timeoutPolicy;

    /**
     * Takes the concrete ConcurrentHashMap and DispatchLambda but keeps them only as Map and
     * Function1 fields.
     */
    public ServiceRegistry(ConcurrentHashMap entries, DispatchLambda timeoutPolicy, BoundedPool lock) {
        this.entries = entries;
        this.timeoutPolicy = timeoutPolicy;
        this.lock = lock;
    }
}
