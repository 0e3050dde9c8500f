package ads;

/** When an analytics event happened, in elapsed realtime. */
public final class EventTimestamp {
    public final long realtimeMs;

    public EventTimestamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
