package ads;

import android.webkit.WebView;

import org.json.JSONObject;

/** Publishes a measurement session's state to the page in a WebView. */
public abstract class StatePublisher {
    /** The WebView the state goes to, set by init. */
    public WebViewReference webViewRef;

    public abstract void init();

    public abstract void collect(MeasurementSession session, SessionContext context);

    /** Lets go of the WebView. */
    public void destroy() {
        if (webViewRef != null) {
            webViewRef.clear();
        }
    }

    /** Calls the page's sessionBridge.startSession(id, state) in the WebView, if it is still there. */
    public void startSession(MeasurementSession session, SessionContext context, JSONObject state) {
        WebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null) {
            webView.loadUrl("javascript: sessionBridge.startSession(" + JSONObject.quote(session.id) + "," + state + ")");
        }
    }
}
