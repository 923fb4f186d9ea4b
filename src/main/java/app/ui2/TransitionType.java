/*
 * Three transition kinds, slide, fade or none, with no adapter.
 */
package app.ui2;

public enum TransitionType {
    SLIDE,
    FADE,
    NONE;
}
