/*
 * Builds a ManagedWebView from the given flag and a null second argument.
 */
package app.webview;

public final class WebViewFactory {
    public final ManagedWebView make(boolean enabled) {
        return new ManagedWebView(enabled, null);
    }
}
