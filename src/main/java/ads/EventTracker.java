package ads;

/** Tracks events for a TrackerService. */
public interface EventTracker {
}
