/*
 * Four corner and side positions, declared without an adapter constant.
 */
package app.ui2;

public enum GradientPosition {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE;
}
