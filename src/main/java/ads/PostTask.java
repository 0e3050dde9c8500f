/*
 * Runnable that reports a format change: when run, it reaches the player's analytics dispatcher
 * through the owner's listener, takes the current event time, and sends event 1017 with the
 * request format and decoder evaluation.
 */
package ads;

public final class PostTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final TrackFormat request;
    public final DecoderEvaluation listener;

    public PostTask(VideoEventDispatcher owner, TrackFormat request, DecoderEvaluation listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        VideoEventDispatcher owner = this.owner;
        // Throws NullPointerException here if owner is null.
        owner.getClass();
        // Throws ClassCastException unless the owner's listener is a PlayerListener.
        AnalyticsDispatcher analytics = ((PlayerListener) owner.listener).player.analytics;
        EventTimestamp eventTime = analytics.currentEventTime();
        analytics.send(eventTime, 1017, new FormatChangedEvent(eventTime, this.request, this.listener));
    }
}
