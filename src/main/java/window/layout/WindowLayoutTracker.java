package window.layout;

import androidx.window.layout.a0_2;
import androidx.window.layout.x_2;

import java.util.concurrent.Executor;

import tasks.BackgroundTask;

public final class WindowLayoutTracker {
    public final Executor executor;
    public Listener listener;
    public BackgroundTask flow;
    public final x_2 layoutInfoSource;

    public interface Listener {
    }

    /**
     * Only the source and the executor are set here. listener and flow start as null.
     */
    public WindowLayoutTracker(a0_2 layoutInfoSource, Executor executor) {
        this.layoutInfoSource = layoutInfoSource;
        this.executor = executor;
    }
}
