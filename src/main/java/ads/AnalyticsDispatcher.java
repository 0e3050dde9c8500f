/*
 * Keeps listeners in a copy-on-write list. send hands the same time, id and event to each listener
 * in list order, and currentEventTime stamps an event with elapsed realtime.
 */
package ads;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends a player's analytics events to its listeners. */
public final class AnalyticsDispatcher {
    /** Receives analytics events. */
    public interface Listener {
        void onEvent(EventTimestamp eventTime, int eventId, Object event);
    }

    /**
     * Iteration works on a snapshot, so listeners can be added or removed while send is looping.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTimestamp currentEventTime() {
        // elapsedRealtime counts from boot, including deep sleep, and does not jump when the wall
        // clock is set.
        return new EventTimestamp(SystemClock.elapsedRealtime());
    }

    public void send(EventTimestamp eventTime, int eventId, FormatChangedEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
