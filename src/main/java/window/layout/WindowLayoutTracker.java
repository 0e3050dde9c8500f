/*
 * Holds a WindowInfoTracker and the Executor passed in. The constructor sets only these two
 * fields, and listener and flow start out null.
 */
package window.layout;

import androidx.window.layout.WindowInfoTracker;

import java.util.concurrent.Executor;

import tasks.BackgroundTask;

public final class WindowLayoutTracker {
    public final Executor executor;
    public Listener listener;
    public BackgroundTask flow;
    public final WindowInfoTracker layoutInfoSource;

    public interface Listener {
    }

    public WindowLayoutTracker(WindowInfoTracker layoutInfoSource, Executor executor) {
        this.layoutInfoSource = layoutInfoSource;
        this.executor = executor;
    }
}
