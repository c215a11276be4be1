/*
 * Loads each requested URL into the same WebView so links stay in the app, then returns the base
 * class's default result.
 */
package iconic.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrivacyWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String request) {
        webView.loadUrl(request);
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
