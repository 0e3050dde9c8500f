package ads;

/** A tracker with the executor its work runs on. */
public final class TrackerService {
    public final EventTracker tracker;
    public final TaskExecutor executor;

    public TrackerService(EventTracker tracker, TaskExecutor executor) {
        this.tracker = tracker;
        this.executor = executor;
    }
}
