/*
 * Builds a dispatch scope and a ServiceRegistry when constructed; the registry receives a new
 * ConcurrentHashMap, its own BoundedPool as lock, and a DispatchLambda created with this hub and
 * 18.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.runtime.BoundedPool;
import app.ui.compose2.DispatchLambda;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelHubA {
    public final BoundedPool dispatchScope;
    public final ServiceRegistry services;

    public ChannelHubA() {
        new Handler(Looper.getMainLooper());
        ConcurrentHashMap registry = new ConcurrentHashMap<>();
        // This lock is a pool separate from dispatchScope, though both are created with 2.
        BoundedPool lock = new BoundedPool(2);
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        dispatchScope = new BoundedPool(2);
        // The lambda receives this before services is assigned, so services would still be null if
        // read during construction.
        DispatchLambda passThrough = new DispatchLambda(this, 18);
        services = new ServiceRegistry(registry, passThrough, lock);
    }
}
