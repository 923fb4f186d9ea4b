/*
 * Contract for anything that can supply a label string.
 */
package app.ui2;

public interface TextSource {
    String getLabel();
}
