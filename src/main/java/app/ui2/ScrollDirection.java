/*
 * Three scroll directions, with a shared SizeConverters adapter constant.
 */
package app.ui2;

public enum ScrollDirection {
    VERTICAL,
    HORIZONTAL,
    OVERLAP;

    public static final SizeConverters ADAPTER = new SizeConverters(22, 0);
}
