/*
 * Makes every link clicked inside the WebView load in that same view instead of being passed to
 * another app.
 */
package about.preferences;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        // Returning true tells the WebView that the load was handled here, so the loadUrl call
        // above is the only navigation.
        return true;
    }
}
