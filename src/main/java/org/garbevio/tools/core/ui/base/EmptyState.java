package org.garbevio.tools.core.ui.base;

public final class EmptyState {
    public static final int $stable = 0;

    public static final EmptyState INSTANCE;

    private EmptyState() {
    }

    static {
        EmptyState emptyState = new EmptyState();
        INSTANCE = emptyState;
    }

    /**
     * Any EmptyState equals any other. This matches the single INSTANCE, and it is why hashCode
     * can return a constant.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmptyState)) return false;

        return true;
    }

    public int hashCode() {
        return 526251911;
    }

    public String toString() {
        return "EmptyState";
    }
}
