package ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** A weak reference to a publisher's WebView. */
public final class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
