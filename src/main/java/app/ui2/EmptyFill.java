/*
 * Fill variant with no data of its own.
 */
package app.ui2;

public final class EmptyFill extends Fill {}
