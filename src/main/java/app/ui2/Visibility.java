/*
 * Visible, invisible or gone states, with a shared StateConverters adapter.
 */
package app.ui2;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE;

    public static final StateConverters ADAPTER = new StateConverters(19, 0);
}
