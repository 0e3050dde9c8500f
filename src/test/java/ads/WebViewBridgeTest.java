/*
 * Tests that WebViewBridge loads its script resources into a JavaScript-enabled WebView on init
 * and starts a session by loading a script call. It also tests that destroy releases the view
 * after a delay.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private static WebViewBridge bridge() {
        // The static SdkContext.instance is replaced on each call, so each bridge starts from a
        // fresh context.
        SdkContext.instance = new SdkContext(RuntimeEnvironment.getApplication());
        WebViewBridge bridge = new WebViewBridge(Collections.singletonMap("v", new ScriptResource("https://c.test/v.js")));
        bridge.init();
        return bridge;
    }

    @Test
    public void initInjectsScriptsAndCollectStartsSession() {
        WebViewBridge bridge = bridge();
        String url = shadowOf(bridge.webView).getLastLoadedUrl();
        assertTrue(bridge.webView.getSettings().getJavaScriptEnabled());
        // The script URL appears with its slashes escaped as \/, so the test matches the escaped
        // form.
        assertTrue(url, url.contains("s.src=\"https:\\/\\/c.test\\/v.js\""));
        bridge.collect(new MeasurementSession("s7"), new SessionContext(
                Collections.singletonMap("k", new ScriptResource("a.js"))));
        url = shadowOf(bridge.webView).getLastLoadedUrl();
        // collect loads a call that passes the session id and the context's resources as a JSON
        // object.
        assertTrue(url, url.endsWith("startSession(\"s7\",{\"k\":\"a.js\"})"));
    }

    @Test
    public void destroyReleasesFourSecondsAfterInitButNotBeforeTwo() {
        WebViewBridge bridge = bridge();
        WebView view = bridge.webView;
        bridge.destroy();
        // destroy drops the reference at once, while WebView.destroy itself waits on the main
        // looper.
        assertNull(bridge.webView);
        idle(3000);
        assertFalse(shadowOf(view).wasDestroyCalled());
        idle(1000);
        assertTrue(shadowOf(view).wasDestroyCalled());
        // 3.5 s after init the delay is the 2 s floor.
        bridge = bridge();
        view = bridge.webView;
        // Moving the start back 3.5 s leaves 0.5 s of the 4 s, which is below the 2 s floor. The
        // release therefore comes at 2 s: not at 1.9 s, but at 2.0 s.
        bridge.startNanos -= 3_500_000_000L;
        bridge.destroy();
        idle(1900);
        assertFalse(shadowOf(view).wasDestroyCalled());
        idle(100);
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs each task that is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
