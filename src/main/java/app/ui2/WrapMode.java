/*
 * Wrap or no-wrap mode, with a shared SizeConverters adapter constant.
 */
package app.ui2;

public enum WrapMode {
    NO_WRAP,
    WRAP;

    public static final SizeConverters ADAPTER = new SizeConverters(21, 0);
}
