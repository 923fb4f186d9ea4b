/*
 * Contract for objects that supply two Div values, a div and its content.
 */
package app.collect;

import ui.Div;

public interface DivProvider {
    Div getDiv();

    Div getContent();
}
