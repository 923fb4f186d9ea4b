/*
 * Lazy sequence over a Div tree that starts at root and keeps enter and leave callbacks and a
 * maximum depth for its iterator to use.
 */
package app.collect;

import function.UnaryFunction;

import java.util.Iterator;

import sequence.LazySequence;

import ui.Div;

public final class ItemSequence implements LazySequence {
    public final Div root;
    public final UnaryFunction onEnter;
    public final UnaryFunction onLeave;
    public final int maxDepth;

    public ItemSequence(Div root, UnaryFunction onEnter, UnaryFunction onLeave, int maxDepth) {
        this.root = root;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.maxDepth = maxDepth;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new ItemIterator that starts at root.
        return new ItemIterator(this, this.root);
    }
}
