package about.preferences;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garvelor.app.aboutscreen.WebViewDialog;

/**
 * Shows the page's load progress on the progress bar and hides the bar once the page is loaded.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    public final WebView webView;
    public final ProgressBar progressBar;
    public final WebViewDialog dialog;

    public ProgressWebChromeClient(WebView webView, ProgressBar progressBar, WebViewDialog dialog) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
