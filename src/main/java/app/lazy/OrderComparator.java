/*
 * Compares lazy measured items by the selector's result for each item's key. Orders 0 and 1
 * compare the first item against the second; order 2 and every other value swap the two, which
 * reverses the order.
 */
package app.lazy;

import app.extensions.Extensions;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int order;

    public OrderComparator(androidx.compose.foundation.lazy.layout.g0_2 selector, int order) {
        this.order = order;
        this.keySelector = selector;
    }

    public final androidx.compose.foundation.lazy.layout.g0_2 keySelector;

    @Override
    public final int compare(Object object, Object object2) {
        // Example: with selected values 3 and 5, order 0 compares 3 with 5 and order 2 compares 5
        // with 3, so order 2 sorts opposite to order 0. Both arguments must be LazyMeasuredItem,
        // or the casts throw ClassCastException.
        switch (this.order) {
            case 0:
                return Extensions.compareValues(this.keySelector.a(((LazyMeasuredItem) object).key), this.keySelector.a(((LazyMeasuredItem) object2).key));
            case 1:
                return Extensions.compareValues(this.keySelector.a(((LazyMeasuredItem) object).key), this.keySelector.a(((LazyMeasuredItem) object2).key));
            case 2:
                return Extensions.compareValues(this.keySelector.a(((LazyMeasuredItem) object2).key), this.keySelector.a(((LazyMeasuredItem) object).key));
            default:
                return Extensions.compareValues(this.keySelector.a(((LazyMeasuredItem) object2).key), this.keySelector.a(((LazyMeasuredItem) object).key));
        }
    }
}
