/*
 * Adapts one of three source types to Iterable. Each constructor records a kind: 0 for an array
 * collection, 1 for an iterator provider, 2 for a derived sequence. iterator() then switches on
 * that kind to build the matching iterator.
 */
package app.collect;

import collection.ArrayCollection;
import collection.ArrayCollectionIterator;

import function.NullaryFunction;

import iteration.IteratorAdapter;

import java.util.Iterator;

import marker.IterableMarker;

import provider.IteratorProvider;

import sequence.LazySequence;

import transform.DerivedSequence;

/** Iterable over one of several sources; the kind tells how the source is iterated. */
public final class IterableWrapper implements Iterable, IterableMarker {
    public final int kind;
    public final Object source;

    public IterableWrapper(DerivedSequence source) {
        this.kind = 2;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        // Kind 1 calls the provider's invoke on every iterator() call to get an Iterator, then
        // wraps it. Kind 2 and any other value cast the source to LazySequence.
        switch (kind) {
            case 0:
                return new ArrayCollectionIterator((ArrayCollection) source, 1);
            case 1:
                return new IteratorAdapter((Iterator) ((NullaryFunction) source).invoke());
            default:
                return ((LazySequence) source).iterator();
        }
    }

    public IterableWrapper(ArrayCollection source) {
        this.kind = 0;
        this.source = source;
    }

    public IterableWrapper(IteratorProvider source) {
        this.kind = 1;
        this.source = source;
    }
}
