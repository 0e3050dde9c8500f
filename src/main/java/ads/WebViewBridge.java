/*
 * Runs a measurement session inside a JavaScript-enabled WebView. init creates the view from the
 * SDK's stored context, wraps it in the inherited webViewRef, injects each script resource from
 * the entries map and then records a start time. collect copies the session context's resources
 * into a JSON object keyed by name and passes it to startSession. destroy schedules the view's
 * release and clears the field, and init must run before destroy for the delay to reflect the real
 * elapsed time.
 */
package ads;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewBridge extends StatePublisher {

    public final Map entries;

    public WebView webView;

    /**
     * Stays null until init completes, and destroy then treats the elapsed time as 4000 ms.
     */
    public Long startNanos = null;

    public WebViewBridge(Map map) {
        this.entries = map;
    }

    @Override
    public final void collect(MeasurementSession session, SessionContext context) {
        JSONObject json = new JSONObject();
        Map unmodifiableMap = Collections.unmodifiableMap(context.resources);
        for (String key : (Set<String>) unmodifiableMap.keySet()) {
            JsonHelper.put(json, key, (ScriptResource) unmodifiableMap.get(key));
        }
        startSession(session, context, json);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // For example, 1500 ms since init gives a 2500 ms delay; 3000 ms gives max(1000, 2000) =
        // 2000 ms; a null start time gives 2000 ms.
        long elapsedMillis = this.startNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startNanos.longValue(), TimeUnit.NANOSECONDS);
        // Release the WebView 4s after init, but never sooner than 2s from now.
        new Handler().postDelayed(new WebViewReleaseTask(this), Math.max(4000L - elapsedMillis, 2000L));
        this.webView = null;
    }

    @Override
    public final void init() {
        WebView webView = new WebView(SdkContext.instance.context);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webViewRef = new WebViewReference(this.webView);
        WebView createdView = this.webView;
        if (createdView != null && !TextUtils.isEmpty(null)) {
            createdView.loadUrl("javascript: null");
        }
        Iterator iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ScriptResource resource = (ScriptResource) this.entries.get(key);
            resource.inject(this.webView);
        }
        // Stamped after injection, so the release delay counts from the end of init.
        this.startNanos = Long.valueOf(System.nanoTime());
    }
}
