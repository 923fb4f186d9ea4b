/*
 * Callback contract that receives the WebView whose page load has finished.
 */
package app.webview;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView webView);
}
