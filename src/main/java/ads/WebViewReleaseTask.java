package ads;

import android.webkit.WebView;

/** Destroys the WebView the bridge held when this task was made. */
public final class WebViewReleaseTask implements Runnable {
    private final WebView webView;

    public WebViewReleaseTask(WebViewBridge bridge) {
        this.webView = bridge.webView;
    }

    @Override
    public void run() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
