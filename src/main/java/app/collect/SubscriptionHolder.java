/*
 * Holds a mutable subscription list and hands callers that same list, not a copy.
 */
package app.collect;

import java.util.ArrayList;
import java.util.List;

import subscription.SubscriptionOwner;

public final class SubscriptionHolder implements SubscriptionOwner {
    public final ArrayList subscriptions = new ArrayList();

    @Override
    public final List getSubscriptions() {
        return this.subscriptions;
    }
}
