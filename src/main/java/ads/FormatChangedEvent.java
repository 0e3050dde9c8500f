/*
 * Immutable holder for a format change. AnalyticsDispatcher.send passes it to every listener as
 * the event object.
 */
package ads;

/** A renderer's input format changed (analytics event 1017). */
public final class FormatChangedEvent {
    public final EventTimestamp eventTime;
    public final TrackFormat format;
    public final DecoderEvaluation evaluation;

    public FormatChangedEvent(EventTimestamp eventTime, TrackFormat format, DecoderEvaluation evaluation) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }
}
