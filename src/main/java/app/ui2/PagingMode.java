/*
 * Paging or default mode, with a shared StyleConverters adapter constant.
 */
package app.ui2;

public enum PagingMode {
    PAGING,
    DEFAULT;

    public static final StyleConverters ADAPTER = new StyleConverters(14, 0);
}
