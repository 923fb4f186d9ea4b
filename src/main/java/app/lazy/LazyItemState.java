/*
 * Holds two snapshot int states, anchor and offset; both are null until assigned from outside.
 */
package app.lazy;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class LazyItemState implements androidx.compose.foundation.lazy.a_2 {
    public ParcelableSnapshotMutableIntState anchor;
    public ParcelableSnapshotMutableIntState offset;
}
