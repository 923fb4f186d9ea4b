package app.toggle;

/**
 * Holds a ToggleHelper created per instance and an enabled flag fixed at true.
 */
public final class ToggleState {
    public final ToggleHelper helper = new ToggleHelper();
    public final boolean enabled = true;
}
