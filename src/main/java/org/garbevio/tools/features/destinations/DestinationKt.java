/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package org.garbevio.tools.features.destinations;

public final class DestinationKt {
}
