/*
 * Builds the same dispatch scope and ServiceRegistry as ChannelHubA; the only difference is that
 * the DispatchLambda is created with 19 instead of 18.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.runtime.BoundedPool;
import app.ui.compose2.DispatchLambda;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelHubB {
    public final BoundedPool dispatchScope;
    public final ServiceRegistry services;

    public ChannelHubB() {
        new Handler(Looper.getMainLooper());
        ConcurrentHashMap registry = new ConcurrentHashMap<>();
        BoundedPool lock = new BoundedPool(2);
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        dispatchScope = new BoundedPool(2);
        // This runs before services is assigned, so services is still null if the lambda reads it
        // during construction.
        DispatchLambda passThrough = new DispatchLambda(this, 19);
        services = new ServiceRegistry(registry, passThrough, lock);
    }
}
