/*
 * Records one wrapped line of a layout: its first item index, main-axis size and item count, plus
 * mutable measuring fields that are filled in later. Equality and hashing use only the three
 * constructor values, so two lines that differ only in cross size, spacing or offsets still
 * compare equal.
 */
package app.layout;

import app.math.HashUtils;

public final class WrapLine {
    public final int firstIndex;
    public int mainSize;
    public int maxMainSize;
    public int itemCount;
    public float weight;
    public int gapCount;
    public int crossSize;
    public int spacing;
    public int lineStart;
    public int gravityOffset;
    public int lineEnd;

    public WrapLine(int firstIndex, int mainSize, int itemCount) {
        this.firstIndex = firstIndex;
        this.mainSize = mainSize;
        this.itemCount = itemCount;
        // lineEnd starts at -1, while every other field not set here starts at 0.
        this.lineEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof WrapLine) && this.firstIndex == ((WrapLine) obj).firstIndex && this.mainSize == ((WrapLine) obj).mainSize && this.itemCount == ((WrapLine) obj).itemCount);
    }

    @Override
    public final int hashCode() {
        // Only the three equality fields feed the hash, which keeps hashCode consistent with
        // equals whatever mix does.
        return Integer.hashCode(this.itemCount) + HashUtils.mix(this.mainSize, Integer.hashCode(this.firstIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WrapLine(firstIndex=");
        sb.append(this.firstIndex);
        sb.append(", mainSize=");
        sb.append(this.mainSize);
        sb.append(", itemCount=");
        return com.ironsource.adapters.ironsource.a_2.h(sb, this.itemCount, ')');
    }

    // Bit 2 of defaultsMask selects the default main size of 0.
    public WrapLine(int mainSize, int defaultsMask) {
        // Example: WrapLine(40, 2) gives firstIndex 0, mainSize 0 and itemCount 0, while
        // WrapLine(40, 0) keeps mainSize 40; bit value 1 has no effect here.
        this(0, (defaultsMask & 2) != 0 ? 0 : mainSize, 0);
    }

    /**
     * Nothing clamps the result: itemCount 5 and gapCount 2 give 3, and gapCount 7 would give -2.
     */
    public final int availableSize() {
        return this.itemCount - this.gapCount;
    }
}
