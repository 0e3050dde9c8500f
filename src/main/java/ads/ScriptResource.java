package ads;

import android.webkit.WebView;

import org.json.JSONObject;

/** A script the page loads from its URL. */
public final class ScriptResource {
    public final String url;

    public ScriptResource(String url) {
        this.url = url;
    }

    /** Adds a script element loading this resource to the page in the WebView. */
    public void inject(WebView webView) {
        webView.loadUrl("javascript: (function(){var s=document.createElement('script');s.src="
                + JSONObject.quote(url) + ";document.documentElement.appendChild(s);})()");
    }
}
