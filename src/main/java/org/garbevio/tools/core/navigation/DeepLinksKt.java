/*
 * Shared string prefix for the app's deep link URIs, which use the app scheme.
 */
package org.garbevio.tools.core.navigation;

public final class DeepLinksKt {
    public static final String deepLinkPrefix = "app://org.garbevio.tools/";
}
